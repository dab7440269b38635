/*
 * Handles the dialog's confirm button by turning the picker state into a TimeRange for the
 * selected type. A day range is built here from the year, month and selected day, running from
 * 00:00:00 to 23:59:59. Week, month and year ranges come from their picker views. The range goes
 * to the dialog's listener, if one is set, and the dialog is then dismissed.
 */
package com.cydedor.crewapproval.count;

import android.view.View;

import com.cydedor.crewapproval.count.CountFragment.ShowType;
import com.cydedor.crewapproval.count.widge.DaySelectView;
import com.cydedor.crewapproval.count.widge.TimeRange;
import com.cydedor.crewapproval.count.widge.TimeSelectView;

import java.util.Calendar;

final class TimeSelectConfirmListener implements View.OnClickListener {
	final TimeSelectDlg dialog;

	TimeSelectConfirmListener(TimeSelectDlg dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
        TimeSelectView selectView = this.dialog.selectView;
        TimeRange range = new TimeRange();
        ShowType showType = selectView.getShowType();

        switch (showType) {
            case DAY: {
                DaySelectView dayView = selectView.dayView;
                Calendar calendar = Calendar.getInstance();
                range = new TimeRange();
                int year = dayView.yearView.value;
                int month = dayView.monthView.value;
                int day = dayView.dayAdapter.selectedDay;
                calendar.set(Calendar.YEAR, year);
                // The picker uses 1-based months while Calendar uses 0-based ones, e.g. picker
                // month 3 becomes Calendar.MARCH (2).
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                //当天开始时间
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // Milliseconds keep the current time's value; requestStatistics truncates to whole
                // seconds, so they are dropped.
                range.startMillis = calendar.getTimeInMillis();
                //当天结束时间
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                range.endMillis = calendar.getTimeInMillis();
                break;

            }

            case WEEK: {
                range = selectView.weekView.getWeekRange();
                break;

            }


            case MONTH:
            case YEAR: {
                range = selectView.yearMonthView.getRange();
                break;
            }
        }


        // The type passed on is the one now shown in the picker, which may differ from the type
        // the dialog opened with.
        if (dialog.listener !=null ) {
            dialog.listener.onTimeSelected(dialog.selectView.getShowType(), range);
        }

        dialog.dismiss();
	}
}
