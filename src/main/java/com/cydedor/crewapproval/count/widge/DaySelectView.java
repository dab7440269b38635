/*
 * Shows a year picker, a month picker and a grid of day numbers for the chosen month. The view
 * listens to both pickers, and each change calls refreshDays, which rebuilds the day list for the
 * new year and month and keeps the highlighted day in range. Both pickers start at the current
 * year and month, so the first grid shows today's month.
 */
package com.cydedor.crewapproval.count.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.count.DayListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DaySelectView extends LinearLayout implements
        SelectChangeListener {
    public SelectView yearView;
    public SelectView monthView;
    GridView dayGrid;
    public DayListAdapter dayAdapter;


    public DaySelectView(Context context) {
        this(context, null);
    }

    public DaySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.day_select_dlg, this);
        yearView = contentView.findViewById(R.id.yearViewId);
        monthView = contentView.findViewById(R.id.monthViewId);
        dayGrid = contentView.findViewById(R.id.gridViewId);

        yearView.setType(SelectView$SelectType.YEAR);
        monthView.setType(SelectView$SelectType.MONTH);

        yearView.listener = this;
        monthView.listener = this;

        dayAdapter = new DayListAdapter();
        dayGrid.setAdapter(dayAdapter);


        refreshDays();
    }

    /**
     * Counts the days of the picked month, fills the adapter with 1..N as strings, and selects
     * today's day number clipped to N; e.g. today the 31st with a 30-day month picked selects 30.
     */
    private void refreshDays() {
        int year = yearView.value;
        int month = monthView.value;

        Calendar calendar = Calendar.getInstance();
        // Read before the day is reset to 1 below, so it is still today's day of the month.
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 先设为1号，避免切换到天数较少的月份时溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);

        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        List<String> dayList = new ArrayList<>(days);
        for (int i = 1; i <= days; i++) {
            dayList.add(String.valueOf(i));
        }
        dayAdapter.setItems(dayList);

        dayAdapter.selectedDay = Math.min(currentDay, days);
    }

    @Override
    public final void onViewChanged(View view) {
        // Only the two pickers register this view as their listener, so any change of year or
        // month rebuilds the grid.
        if (view.getId() == R.id.yearViewId || view.getId() == R.id.monthViewId ) {
            refreshDays();
        }
    }
}
