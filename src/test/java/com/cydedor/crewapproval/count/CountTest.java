/*
 * Tests the statistics screen: CountFragment's totals, its per-hour, per-day and per-week rows,
 * and TimeSelectDlg, which picks the period. Each test logs in with startMain and waits until
 * ApprovedManager holds ten approved reports. It then opens the count menu and compares the
 * fragment's report and passenger counts with totals recomputed from those same reports. The
 * dialog helpers choose a type from the popup list, then open the time dialog and wait until its
 * radio button matches. One test recreates the activity to check that the dialog survives.
 */
package com.cydedor.crewapproval.count;

import static com.cydedor.crewapproval.AppTestSupport.dialog;
import static com.cydedor.crewapproval.AppTestSupport.pickFromPopup;
import static com.cydedor.crewapproval.AppTestSupport.startMain;
import static com.cydedor.crewapproval.AppTestSupport.text;
import static com.cydedor.crewapproval.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cydedor.crewapproval.AppTestSupport;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ApprovedManager;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.count.widge.CountItem;
import com.cydedor.crewapproval.main.MainActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class CountTest extends AppTestSupport {
    /**
     * Kept so a test can recreate the activity. activity and count keep pointing at the first
     * instance, while main.get() returns the current one.
     */
    private ActivityController<MainActivity> main;
    private MainActivity activity;
    private CountFragment count;

    /**
     * Every test calls this first to set all three fields. The wait for ten approved reports
     * matters because expected() reads that list.
     */
    private void openCount() {
        main = startMain("zhangsan", "123456");
        activity = main.get();
        waitFor("approved reports", () -> ApprovedManager.getInstance().reports.size() == 10);
        activity.findViewById(R.id.countMenuId).performClick();
        count = (CountFragment) activity.getSupportFragmentManager().findFragmentById(R.id.countFragment);
    }

    /** Reports and passengers this officer decided in [begin, end] ms, from the list the app loaded. */
    private static int[] expected(long begin, long end) {
        // totals[0] counts reports and totals[1] sums their passengers.
        int[] totals = new int[2];
        for (ReportData r : ApprovedManager.getInstance().reports) {
            // approvalTime is in seconds, so both millisecond bounds are divided by 1000 and both
            // ends are inclusive. For example, a begin of 1,000,999 ms truncates to 1000 s, so a
            // report at 1000 s still counts.
            if (r.approvalTime >= begin / 1000 && r.approvalTime <= end / 1000) {
                totals[0]++;
                totals[1] += r.passengerNum;
            }
        }
        return totals;
    }

    private void assertTotals(int[] totals) {
        // Polls because the query answers asynchronously; both texts must equal the computed
        // numbers at the same moment.
        waitFor("totals", () -> String.valueOf(totals[0]).equals(count.mBoatCountTxt.getText().toString())
                && String.valueOf(totals[1]).equals(count.mPersonCountTxt.getText().toString()));
    }

    @Test
    public void dayQueryShowsTodayByHour() {
        openCount();
        // The time button must show exactly what getTimeLabel builds for the default day range.
        assertEquals(count.getTimeLabel(CountFragment.ShowType.DAY, rangeOf(count.beginTime, count.endTime)),
                count.mTimeBtn.getText().toString());
        int[] totals = expected(count.beginTime, count.endTime);
        // At least three of the loaded reports are expected to fall on today.
        assertTrue(totals[0] >= 3);
        assertTotals(totals);
        // A day shows 24 hourly rows, and the first is labelled 1 plus the hour suffix, not 0.
        assertEquals(24, count.adapter.getCount());
        assertEquals("1" + text(R.string.hour), count.adapter.getItem(0).time);
        int reports = 0;
        // Summing boatCount over the 24 rows must give the day's report total, so no report may be
        // dropped or counted twice across hours.
        for (int i = 0; i < 24; i++) {
            CountItem row = count.adapter.getItem(i);
            reports += Integer.parseInt(row.boatCount);
        }
        assertEquals(totals[0], reports);
    }

    /**
     * Builds a TimeRange with only its start and end set, which is all the getTimeLabel call above
     * needs.
     */
    private static com.cydedor.crewapproval.count.widge.TimeRange rangeOf(long begin, long end) {
        com.cydedor.crewapproval.count.widge.TimeRange range = new com.cydedor.crewapproval.count.widge.TimeRange();
        range.startMillis = begin;
        range.endMillis = end;
        return range;
    }

    /** Picks the type from the type popup, then opens the time dialog with that type's picker checked. */
    private TimeSelectDlg openTimeDialog(int typeText, int radioId) {
        openCount();
        waitFor("first query", () -> count.mBoatCountTxt.getText().length() > 0);
        activity.findViewById(R.id.typeBtnId).performClick();
        pickFromPopup(text(typeText));
        // Choosing a type resets the time button to the generic prompt until a period is picked.
        assertEquals(text(typeText), count.typeButton.getText().toString());
        assertEquals(text(R.string.time_select), count.mTimeBtn.getText().toString());
        // Idles the looper so the debounced listener accepts the next click.
        waitFor("re-enable", () -> true);
        count.mTimeBtn.performClick();
        TimeSelectDlg dlg = (TimeSelectDlg) dialog(activity, "TimeSelectDlg");
        // The dialog's view exists only after the fragment is shown, so selectView is polled until
        // it is there with the chosen type's radio button checked.
        waitFor("dialog view", () -> dlg.selectView != null && dlg.selectView.radioGroup.getCheckedRadioButtonId() == radioId);
        return dlg;
    }

    @Test
    public void timeDialogIsRestoredWithTheActivity() {
        openCount();
        waitFor("first query", () -> count.mBoatCountTxt.getText().length() > 0);
        count.mTimeBtn.performClick();
        dialog(activity, "TimeSelectDlg");
        // recreate destroys and rebuilds the activity, so the dialog must come back from saved
        // state.
        main.recreate();
        // Looked up on main.get(), the new instance, because the activity field still points at
        // the destroyed one.
        TimeSelectDlg restored = (TimeSelectDlg) dialog(main.get(), "TimeSelectDlg");
        waitFor("dialog view", () -> restored.selectView != null);
        assertEquals(CountFragment.ShowType.DAY, restored.selectView.getShowType());
    }

    @Test
    public void monthQueryShowsThirtyOneDays() {
        TimeSelectDlg dlg = openTimeDialog(R.string.month_count, R.id.monthId);
        // In month mode the month picker must be visible.
        assertEquals(View.VISIBLE, dlg.selectView.yearMonthView.findViewById(R.id.monthViewId).getVisibility());
        dlg.getDialog().findViewById(R.id.okBtnId).performClick();

        // Rebuilds the current month in the default calendar, from day 1 at 00:00:00 to the last
        // day at 23:59:59. Milliseconds are left unset, which expected() discards anyway by
        // dividing to seconds.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long begin = c.getTimeInMillis();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        int[] totals = expected(begin, c.getTimeInMillis());
        assertTotals(totals);
        // The adapter is expected to hold 31 rows whatever the month's actual length.
        assertEquals(31, count.adapter.getCount());
        assertEquals(CountFragment.ShowType.MONTH, count.showType);
        assertTrue(count.mTimeBtn.getText().toString().startsWith(text(R.string.month_count)));
    }

    @Test
    public void weekRangeRunsMondayToSunday() {
        TimeSelectDlg dlg = openTimeDialog(R.string.week_count, R.id.weekId);
        View weekPicker = dlg.selectView.weekView.findViewById(R.id.weekViewId);
        // Weeks start on Mondays: the picker goes up to this month's last one, then back to week 2.
        Calendar month = Calendar.getInstance();
        // Counts the Mondays in the current month; a 30-day month starting on a Monday has five
        // (days 1, 8, 15, 22 and 29).
        int mondays = 0;
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            month.set(Calendar.DAY_OF_MONTH, day);
            mondays += month.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? 1 : 0;
        }
        // Five right-arrow presses are at least enough to reach the last week, and the picker must
        // stop at the Monday count instead of going further.
        for (int i = 0; i < 5; i++) {
            weekPicker.findViewById(R.id.rightArrowId).performClick();
        }
        assertEquals(mondays, dlg.selectView.weekView.getWeekRange().week);
        // Steps left from the last week down to week 2, one press per week.
        for (int i = mondays; i > 2; i--) {
            weekPicker.findViewById(R.id.leftArrowId).performClick();
        }
        com.cydedor.crewapproval.count.widge.TimeRange range = dlg.selectView.weekView.getWeekRange();

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(range.startMillis);
        assertEquals(2, range.week);
        assertEquals(Calendar.MONDAY, start.get(Calendar.DAY_OF_WEEK));
        // Week 1 starts on the month's first Monday (day 1 to 7), so week 2's Monday falls on day
        // 8 to 14.
        assertTrue(start.get(Calendar.DAY_OF_MONTH) >= 8 && start.get(Calendar.DAY_OF_MONTH) <= 14);
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(range.endMillis);
        assertEquals(Calendar.SUNDAY, end.get(Calendar.DAY_OF_WEEK));
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
        // Sunday at 23 o'clock minus Monday at 00:00 is six days plus almost a full day; integer
        // division by 86,400,000 ms truncates that to 6.
        assertEquals(6, (range.endMillis - range.startMillis) / 86400000L);

        dlg.getDialog().findViewById(R.id.okBtnId).performClick();
        assertTotals(expected(range.startMillis, range.endMillis));
        // A week shows one row per day.
        assertEquals(7, count.adapter.getCount());
    }
}
