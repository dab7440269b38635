/*
 * Shows passenger and approval totals for a chosen day, week, month or year, fetched from the
 * server and spread over fixed time slots. On creation it picks today as a day range and requests
 * data. Picking a range in TimeSelectDlg, or a type in the popup, updates showType, beginTime and
 * endTime, which onHiddenChanged reuses to refresh. requestStatistics sends the range in seconds
 * through Retrofit, and CountResponseListener and CountRequestCallback route the reply to
 * showStatistics. showStatistics reads showType when the reply arrives, not the type that was
 * sent, and fills one row per slot plus the two totals.
 */
package com.cydedor.crewapproval.count;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.base.BaseFragment;
import com.cydedor.crewapproval.count.widge.CountAdapter;
import com.cydedor.crewapproval.count.widge.CountItem;
import com.cydedor.crewapproval.count.widge.TimeRange;
import com.cydedor.crewapproval.web.CountApi;
import com.cydedor.crewapproval.web.RetrofitClient;
import com.cydedor.log.Logger;
import com.cydedor.navigator.widget.SelectPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 人数统计界面，提供按天，按周，按月，按年的统计功能
 */
public class CountFragment extends BaseFragment {
    @Bind(R.id.timeBtnId)
    Button mTimeBtn;
    @Bind(R.id.listViewId)
    ListView mListView;
    @Bind(R.id.personCountTxtId)
    TextView mPersonCountTxt;
    @Bind(R.id.boatCountTxtId)
    TextView mBoatCountTxt;
    /**
     * Receives one CountItem per time slot from showStatistics; it is set up in onViewCreated
     * before the first request is sent.
     */
    CountAdapter adapter;
    /**
     * The type button from the last popup click; ShowTypeDialogListener writes the chosen label
     * into it, so it is null until that popup has been opened once.
     */
    Button typeButton;

    /**
     * The open range dialog; TimeSelectCallbackImpl dismisses it after a range is picked.
     */
    TimeSelectDlg timeDlg;

    ShowType showType;
    /**
     * Range of the last request in epoch milliseconds, reused by onHiddenChanged; both stay 0
     * until onViewCreated runs.
     */
    long beginTime;
    long endTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.count_fragment,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        //初始化Adapter
        adapter = new CountAdapter();
        mListView.setAdapter(adapter);

        //默认显示为按天
        showType = ShowType.DAY;
        //显示本天的记录数据
        Calendar calendar = Calendar.getInstance();
        //开始的时间
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Milliseconds keep the current time's value, which does not matter because
        // requestStatistics truncates to whole seconds.
        beginTime = calendar.getTimeInMillis();

        //结束时间
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        // The same calendar is reused, so the date stays today: the range runs from 00:00:00 to
        // 23:59:59 of the current day in the default time zone.
        endTime = calendar.getTimeInMillis();

        //请求数据
        requestStatistics(showType, beginTime, endTime);

        //显示默认的时间段
        TimeRange timeRange = new TimeRange();
        timeRange.startMillis = beginTime;
        timeRange.endMillis = endTime;
        mTimeBtn.setText(getTimeLabel(showType, timeRange));

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        //重新显示时自动刷新
        if (!hidden && mTimeBtn !=null && (beginTime + endTime) >0) {
            requestStatistics(showType, beginTime, endTime);
        }

    }

    /**
     * Shows a progress indicator, converts the millisecond range to seconds and queues an
     * asynchronous call, then returns at once. CountRequestCallback dismisses the progress on
     * either outcome, and results come back through showStatistics.
     */
    final void requestStatistics(ShowType type, long beginTime, long endTime){
        //请求服务器数据
        showProgress(getString(R.string.requesting_data));
        // Lazily creates the shared CountManager that is handed to each response listener.
        if (CountManager.instance == null) {
            CountManager.instance = new CountManager();
        }
        CountManager manager = CountManager.instance;
        //服务器的时间以秒为单位
        long beginSeconds = beginTime / 1000L;
        long endSeconds = endTime / 1000L;
        int typeValue = type.mValue;
        CountRequestCallback callback = new CountRequestCallback(this);
        Logger.logDebug("查询统计数据 beginTime=" + beginSeconds + "  endTime=" + endSeconds
                + "  type=" + typeValue);
        // The query is made for the current user's id, so userData must be set before this runs.
        int userId = UserManager.getInstance().userData.userId;
        RetrofitClient.getInstance().createService(CountApi.class)
                .getReportStatistics(userId, beginSeconds, endSeconds, typeValue)
                .enqueue(new CountResponseListener(manager, callback));
    }

    //把服务器数据按时间段填充后显示到列表和总数
    static void showStatistics(CountFragment fragment, List<StatisticData> serverData) {
        // Starts from a zero-filled list with one entry per slot of the current type (24 hours, 7
        // days, 31 days or 12 months), so slots the server leaves out still show zero.
        List<StatisticData> displayData = null;

        switch (fragment.showType) {
            case DAY: {
                displayData = createEmptyList(24);
                for (StatisticData statisticData : serverData) {
                    // Rows with both counts zero are skipped, which leaves the identical zero
                    // placeholder in place.
                    if (statisticData.approvalCount != 0 || statisticData.passengerNum != 0) {
                        // Server slots are 1-based: timeSlot 1 goes to index 0 and timeSlot 24 to
                        // index 23.
                        displayData.get(statisticData.timeSlot -1).copyFrom(statisticData);
                    }
                }
                break;

            }
            case WEEK: {
                displayData = createEmptyList(7);

                for (StatisticData statisticData : serverData) {
                    if (statisticData.approvalCount != 0 || statisticData.passengerNum != 0) {
                        displayData.get(statisticData.timeSlot -1).copyFrom(statisticData);
                    }
                }

                break;
            }

            case MONTH: {
                displayData = createEmptyList(31);

                for (StatisticData statisticData : serverData) {
                    if (statisticData.approvalCount != 0 || statisticData.passengerNum != 0) {
                        displayData.get(statisticData.timeSlot -1).copyFrom(statisticData);
                    }
                }
                break;
            }

            case YEAR: {
                displayData = createEmptyList(12);
                for (StatisticData statisticData : serverData) {
                    if (statisticData.approvalCount != 0 || statisticData.passengerNum != 0) {
                        displayData.get(statisticData.timeSlot -1).copyFrom(statisticData);
                    }
                }
                break;
            }

            default: {
                displayData = createEmptyList(24);
                for (StatisticData statisticData : serverData) {
                    if (statisticData.approvalCount != 0 || statisticData.passengerNum != 0) {
                        displayData.get(statisticData.timeSlot -1).copyFrom(statisticData);
                    }
                }
                break;
            }
        }

        List<CountItem> adapterData = new ArrayList<>();

        int boatCount = 0;
        int personCount = 0;

        // For MONTH the label count follows displayData's size (31); DAY, WEEK and YEAR use fixed
        // label counts.
        List<String> timeUnits = fragment.getTimeUnits(displayData.size());
        for (int i = 0, size = timeUnits.size(); i<size; i++) {
            CountItem item = new CountItem();
            StatisticData sd;
            // If there are more labels than data rows, the extra labels get an empty row of zeros.
            if (displayData.size()>i) {
                sd = displayData.get(i);
            }else {
                sd = new StatisticData();
            }
            item.boatCount = ""+sd.approvalCount;
            item.personCount = ""+sd.passengerNum;
            item.time = timeUnits.get(i);
            adapterData.add(item);

            // Totals are sums over all displayed slots, e.g. slots with 3 and 5 passengers give 8.
            boatCount += sd.approvalCount;
            personCount += sd.passengerNum;
        }


        fragment.adapter.setItems(adapterData);

        fragment.mBoatCountTxt.setText(String.valueOf(boatCount));
        fragment.mPersonCountTxt.setText(String.valueOf(personCount));
    }

    /**
     * Each entry is a fresh StatisticData with both counts and timeSlot at the int default 0.
     */
    private static List<StatisticData> createEmptyList(int count) {
        List<StatisticData> data = new ArrayList<>();
        for (int i = 0; i < count ; i++) {
            StatisticData item = new StatisticData();
            data.add(item);
        }
        return data;
    }

    //选择统计类型或时间段
    @OnClick({R.id.timeBtnId, R.id.typeBtnId})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.timeBtnId:
                // A new dialog is created on each click and preselects the current type; the
                // callback writes the chosen range back into this fragment.
                timeDlg = new TimeSelectDlg(showType);
                timeDlg.listener = new TimeSelectCallbackImpl(CountFragment.this);
                timeDlg.show(getFragmentManager(), "TimeSelectDlg");
                break;

            case R.id.typeBtnId:
                typeButton = (Button) v;
                // The order must match the case numbers in ShowTypeDialogListener: index 0 is day,
                // 1 week, 2 month and 3 year.
                String[] texts = {getString(R.string.day_count),getString(R.string.week_count),
                        getString(R.string.month_count), getString(R.string.year_count)};
                SelectPopupWindow popupWindow = new SelectPopupWindow(getActivity(), typeButton, texts,
                        new ShowTypeDialogListener(CountFragment.this, texts));
                popupWindow.showAsDropDown(typeButton);
                break;
        }
    }


    /**
     * Builds one label per slot, in the same order as the slots from showStatistics; DAY labels
     * run from 1 to 24, so slot index 0 is labelled 1.
     */
    private List<String> getTimeUnits(int length) {
        List<String> data = new ArrayList<>();

        switch (showType) {
            case DAY: {
                for (int i = 0; i< 24; i++) {
                    int hour = i+1;
                    data.add(hour+getString(R.string.hour));

                }
                break;
            }

            case WEEK: {
                data.add(getString(R.string.monday));
                data.add(getString(R.string.tuesday));
                data.add(getString(R.string.wendnessday));
                data.add(getString(R.string.thirthday));
                data.add(getString(R.string.friday));
                data.add(getString(R.string.saturday));
                data.add(getString(R.string.sunday));
                break;
            }

            case MONTH: {

                for(int i = 0; i< length; i++) {
                    int day = i+1;
                    data.add(day+getString(R.string.day));
                }
                break;

            }

            case YEAR: {
                for (int i = 0; i<12; i++) {
                    int day = i+1;
                    data.add(day+getString(R.string.month));
                }
                break;
            }

            default: {
                for (int i = 0; i< 24; i++) {
                    int hour = i+1;
                    data.add(hour+getString(R.string.hour));

                }
                break;

            }
        }


        return data;

    }

    /**
     * Builds the time button text from the type's title and the range start; WEEK also shows
     * range.week and both the start and end dates.
     */
    final String getTimeLabel(ShowType type, TimeRange range) {

        // Each pattern begins with a space so it can be appended straight to the title; formatting
        // uses the default locale and time zone.
        SimpleDateFormat dataFormat = new SimpleDateFormat(" yyyy年MM月dd日");
        SimpleDateFormat monthFormat = new SimpleDateFormat(" yyyy年MM月");
        SimpleDateFormat yearFormat = new SimpleDateFormat(" yyyy年");

        switch (type) {
            case DAY:
                return getString(R.string.day_count) + dataFormat.format(range.startMillis);

            case WEEK:
                String startTime = String.format("%s-%s",dataFormat.format(range.startMillis),
                        dataFormat.format(range.endMillis));

                // The week_select resource is a format string that takes the week number and then
                // the date span.
                return getString(R.string.week_count) + " " + String.format(getString(R.string.week_select), (Integer) range.week, startTime);

            case MONTH:
                return getString(R.string.month_count) + monthFormat.format(range.startMillis);

            case YEAR:
                return getString(R.string.year_count) +  yearFormat.format(range.startMillis);

            default:
                return getString(R.string.time_select);
        }
    }

    /**
     * Granularity of the statistics; mValue is sent to the server as the type parameter.
     */
    public enum ShowType {
        DAY(0),
        WEEK(1),
        MONTH(2),
        YEAR(3);

        ShowType(int value) {

            mValue = value;
        }

        public int mValue;


    }
}
