/*
 * Picks a Monday-to-Sunday week by year, month and week number and labels it with its date span.
 * Changing year or month resets the week picker to 1 and recounts how many weeks the month has;
 * any change, including the week itself, redraws the label through getWeekRange. Weeks are counted
 * from the month's first Monday.
 */
package com.cydedor.crewapproval.count.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cydedor.crewapproval.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WeekSelectView extends LinearLayout implements
        SelectChangeListener {
    SelectView yearView;
    SelectView monthView;
    SelectView weekView;

    public WeekSelectView(Context context) {
        this(context, null);
    }

    public WeekSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.week_select_dlg, this);
        yearView = contentView.findViewById(R.id.yearViewId);
        monthView = contentView.findViewById(R.id.monthViewId);
        weekView = contentView.findViewById(R.id.weekViewId);

        yearView.setType(SelectView$SelectType.YEAR);
        monthView.setType(SelectView$SelectType.MONTH);
        weekView.setType(SelectView$SelectType.WEEK);

        yearView.listener = this;
        monthView.listener = this;
        weekView.listener = this;

        // Counts the weeks of the current month and shows the label.
        onViewChanged(yearView);
    }

    /**
     * 要显示周的范围，周一至周日
     */
    private void updateLabel() {
        // The label shows month.day of the week's first and last day, filled into the week_select
        // string together with the week number.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        TimeRange range = getWeekRange();
        String beginStr = sdf.format(range.startMillis);
        String endStr = sdf.format(range.endMillis);
        String subText = beginStr + " - " + endStr;

        String tips = String.format(Locale.getDefault(), getContext().getString(R.string.week_select), weekView.value, subText);
        weekView.textView.setText(tips);
    }

    /**
     * 获取这一周的时间范围
     */
    public final TimeRange getWeekRange() {
        Calendar calendar = Calendar.getInstance();

        TimeRange range = new TimeRange();

        int year = yearView.value;
        int month = monthView.value;
        int week = weekView.value;

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // 先设置为当天0点
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // 1号
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        int offset;
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so offset is the days from the 1st to the
        // first Monday: a Sunday 1st gives 1, a Wednesday 1st gives 2-4+7=5.
        if (firstDay <= Calendar.MONDAY) {
            offset = Calendar.MONDAY - firstDay;
        } else {
            offset = (Calendar.MONDAY - firstDay) + 7;
        }
        // 起始日期
        int day = 1 + offset + 7 * (week - 1);

        calendar.set(Calendar.DAY_OF_MONTH, day);
        range.startMillis = calendar.getTimeInMillis();

        // 终点日期
        calendar.set(Calendar.DAY_OF_MONTH, offset + 7 * week);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        range.endMillis = calendar.getTimeInMillis();
        range.week = week;
        return range;
    }

    @Override
    public final void onViewChanged(View view) {
        if (view.getId() == R.id.yearViewId || view.getId() == R.id.monthViewId) {
            // Puts the week back to 1 before maxValue is recomputed below.
            weekView.setType(SelectView$SelectType.WEEK);
            int year = yearView.value;
            int month = monthView.value;

            Calendar calendar = Calendar.getInstance();

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);

            // 1号
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
            int offset;
            if (firstDay <= Calendar.MONDAY) {
                offset = Calendar.MONDAY - firstDay;
            } else {
                offset = (Calendar.MONDAY - firstDay) + 7;
            }
            // 第一周的起始日期
            int day = 1 + offset;
            // 第三周的终点日期
            int thirdWeekEnd = day + 21 - 1;

            int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int otherDays = daysOfMonth - thirdWeekEnd;
            // 剩余天数按周向上取整，再加上前三周
            int weeks;
            if (otherDays % 7 == 0) {
                weeks = otherDays / 7;
            } else {
                weeks = (otherDays / 7) + 1;
            }
            weeks += 3;
            weekView.maxValue = weeks;
        }
        // Runs on every change so the label follows the week picker too.
        updateLabel();
    }

}
