/*
 * Lets the user pick a day, week, month or year period with a radio group and shows the matching
 * picker below it. The three picker views are built once in the constructor and swapped into the
 * container on each radio click, so each keeps its state while hidden. Month and year share one
 * YearMonthSelectView whose month picker is shown or hidden; its getRange reads that visibility to
 * return a month or a whole year.
 */
package com.cydedor.crewapproval.count.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.count.CountFragment;

public class TimeSelectView extends LinearLayout implements View.OnClickListener {
    LinearLayout container;
    public RadioGroup radioGroup;

    public DaySelectView dayView;
    public WeekSelectView weekView;
    public YearMonthSelectView yearMonthView;

    public TimeSelectView(Context context) {
        this(context, null);
    }

    public TimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.time_select_dlg, this);
        radioGroup = contentView.findViewById(R.id.radioGroupId);
        container = contentView.findViewById(R.id.containerId);

        yearMonthView = new YearMonthSelectView(getContext());
        weekView = new WeekSelectView(getContext());
        dayView = new DaySelectView(getContext());

        contentView.findViewById(R.id.dayId).setOnClickListener(this);
        contentView.findViewById(R.id.weekId).setOnClickListener(this);
        contentView.findViewById(R.id.monthId).setOnClickListener(this);
        contentView.findViewById(R.id.yearId).setOnClickListener(this);

        showView(dayView);
    }

    /**
     * Maps the checked radio button to a ShowType; with nothing checked, getCheckedRadioButtonId
     * returns -1 and the default gives DAY.
     */
    public final CountFragment.ShowType getShowType() {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.dayId:
            default:
                return CountFragment.ShowType.DAY;
            case R.id.weekId:
                return CountFragment.ShowType.WEEK;
            case R.id.monthId:
                return CountFragment.ShowType.MONTH;
            case R.id.yearId:
                return CountFragment.ShowType.YEAR;
        }
    }

    public final void showView(View view) {
        // Removing the current child first also detaches a picker before it is added again, since
        // a view can have only one parent.
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dayId:
                showView(dayView);
                break;
            case R.id.weekId:
                showView(weekView);
                break;
            case R.id.monthId:
                showView(yearMonthView);
                yearMonthView.setMonthVisible(true);
                break;
            case R.id.yearId:
                showView(yearMonthView);
                yearMonthView.setMonthVisible(false);
                break;
        }
    }
}
