/*
 * Picks a year and, when its month picker is visible, a month, and turns the choice into a
 * TimeRange. TimeSelectView toggles the month picker with setMonthVisible, and getRange reads that
 * visibility to choose between one month and the whole year. Picker changes need no action here
 * because the range is computed only when getRange is called.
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

public class YearMonthSelectView extends LinearLayout implements SelectChangeListener {
    SelectView yearView;
    SelectView monthView;

    public YearMonthSelectView(Context context) {
        this(context, null);
    }

    public YearMonthSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.year_select_dlg, this);
        yearView = contentView.findViewById(R.id.yearViewId);
        monthView = contentView.findViewById(R.id.monthViewId);

        yearView.setType(SelectView$SelectType.YEAR);
        monthView.setType(SelectView$SelectType.MONTH);

        yearView.listener = this;
        monthView.listener = this;
    }

    /**
     * 不设置月份的话，返回整年的范围
     *
     * @return 时间范围
     */
    public final TimeRange getRange() {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Start is midnight on the 1st of the picked month, or of January when the month picker is
        // hidden; end is on the last day of that month, or of December, with the hour set to 23
        // and minutes and seconds to 59.
        Calendar calendar = Calendar.getInstance();

        TimeRange range = new TimeRange();

        int year = yearView.value;
        int month = monthView.value;

        calendar.set(Calendar.YEAR, year);

        // 先设置为当天0点
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        int maxDay;
        int theDayOffset = Calendar.HOUR_OF_DAY;
        if (monthView.getVisibility() == VISIBLE) {
            // 确定月份
            calendar.set(Calendar.MONTH, month - 1);
            // 设置起始日期
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            range.startMillis = calendar.getTimeInMillis();

            // 确定终点
            maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, maxDay);
        } else {
            // 从一月到十二月
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            range.startMillis = calendar.getTimeInMillis();

            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            // 确定终点
            maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, maxDay);

            theDayOffset = Calendar.HOUR;
        }
        calendar.set(theDayOffset, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        range.endMillis = calendar.getTimeInMillis();

        return range;
    }

    @Override
    public final void onViewChanged(View view) {
    }

    /**
     * Must run before getRange, since getRange reads the picker's visibility; the month value
     * itself is kept while the picker is hidden.
     */
    public final void setMonthVisible(boolean visible) {
        monthView.setVisibility(visible ? VISIBLE : GONE);
    }
}
