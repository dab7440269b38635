/*
 * Tests the approved-reports screen and ApprovedManager after a login through AppTestSupport. The
 * first test reads rendered rows from ApprovedListFragment, pulls a further page after trimming
 * the held list, and steps through the detail fragment. The second test fetches one pending report
 * by id twice, then checks that the manager's list and the REPORT table each hold it only once.
 */
package com.cydedor.crewapproval.approved;

import static com.cydedor.crewapproval.AppTestSupport.loginToMain;
import static com.cydedor.crewapproval.AppTestSupport.text;
import static com.cydedor.crewapproval.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.cydedor.crewapproval.AppTestSupport;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.main.MainActivity;
import com.cydedor.crewapproval.util.DatabaseHolder;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ApprovedTest extends AppTestSupport {
    /**
     * Reads the text of one TextView in a list row. A missing id makes getText throw
     * NullPointerException.
     */
    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesAndTheDetailStepsToThePreviousReport() {
        MainActivity activity = loginToMain("zhangsan", "123456");
        activity.findViewById(R.id.reportListMenuId).performClick();
        ApprovedListFragment list = (ApprovedListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.signedListFragment);
        List<ReportData> held = ApprovedManager.getInstance().reports;
        // Waits for a full page of ten items and for at least four laid-out rows, because
        // getChildAt below needs rendered children, not adapter items.
        waitFor("approved rows", () -> list.adapter.getCount() == 10 && list.mListView.getChildCount() > 3);
        View first = list.mListView.getChildAt(0);
        assertEquals(Arrays.asList("1", "海通3号", "吴代理", text(R.string.pass)), Arrays.asList(rowText(first, R.id.numTxtId),
                rowText(first, R.id.boatNameTxtId), rowText(first, R.id.applyNameTxtId), rowText(first, R.id.stateTxtId)));
        // The state colour follows the result: green for pass in the first row, red for reject in
        // the second.
        assertEquals(activity.getResources().getColor(R.color.Green), ((TextView) first.findViewById(R.id.stateTxtId)).getCurrentTextColor());
        View second = list.mListView.getChildAt(1);
        assertEquals(text(R.string.reject), rowText(second, R.id.stateTxtId));
        assertEquals(activity.getResources().getColor(R.color.Red), ((TextView) second.findViewById(R.id.stateTxtId)).getCurrentTextColor());
        // The held list must be ordered newest decision first: no approvalTime may be below the
        // one after it.
        for (int i = 1; i < held.size(); i++) {
            assertTrue(held.get(i - 1).approvalTime >= held.get(i).approvalTime);
        }

        // Dropping the last three items makes the next page start at offset 7. That page must
        // refill positions 7 to 9, so the old tenth id has to come back at index 9.
        int lastId = held.get(9).id;
        held.subList(7, 10).clear();
        list.onLoadMore();
        waitFor("next page from offset 7", () -> held.size() == 10);
        assertEquals(lastId, held.get(9).id);
        // Reporting rows 0 to 10 of 11 as visible, then going idle, asks the list for another
        // page. An empty answer shows the all-loaded toast.
        list.mListView.onScroll(list.mListView, 0, 11, 11);
        list.mListView.onScrollStateChanged(list.mListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor("empty page", () -> text(R.string.load_all_data).equals(ShadowToast.getTextOfLatestToast()));

        // Opens the detail of the second row, the rejected report.
        second.findViewById(R.id.lookBtnId).performClick();
        waitFor("detail", () -> activity.getSupportFragmentManager().findFragmentById(R.id.detailFragmentContainerId) != null);
        ApprovedDetailFragment detail = (ApprovedDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detailFragmentContainerId);
        assertEquals("闽渔运002", detail.mBoatNameTxt.getText().toString());
        assertEquals("证书过期", detail.mApprovalRemarkTxt.getText().toString());
        assertEquals(text(R.string.reject), detail.mApprovalResultTxt.getText().toString());
        // lastReportId steps from the second report to the first, which is newer in the descending
        // list. Pressing it again while on the first report shows the now-latest toast.
        detail.getView().findViewById(R.id.lastReportId).performClick();
        assertEquals("海通3号", detail.mBoatNameTxt.getText().toString());
        assertEquals(text(R.string.pass), detail.mApprovalResultTxt.getText().toString());
        // Idling the looper lets the debounced click listener re-enable itself; without this the
        // next performClick would be ignored.
        waitFor("the click to re-enable", () -> true);
        detail.getView().findViewById(R.id.lastReportId).performClick();
        assertEquals(text(R.string.now_is_latest_report), ShadowToast.getTextOfLatestToast());
        waitFor("the click to re-enable", () -> true);
        // The arrow removes the detail, and the container is empty once the transaction runs on
        // the looper.
        detail.getView().findViewById(R.id.arrowId).performClick();
        waitFor("back", () -> activity.getSupportFragmentManager().findFragmentById(R.id.detailFragmentContainerId) == null);
    }

    @Test
    public void storeKeepsEachServerIdOnce() {
        loginToMain("zhangsan", "123456");
        ApprovedManager manager = ApprovedManager.getInstance();
        waitFor("approved list", () -> manager.reports.size() == 10);
        // This id is expected to be absent from the ten approved reports. The first fetch
        // therefore adds one entry and the second must add none, which gives 11 in memory and one
        // REPORT row.
        int pendingId = com.cydedor.crewapproval.unapprove.UnApproveManager.getInstance().reports.get(0).id;
        // A one-element array lets the anonymous callback set a flag that the lambdas can read,
        // because captured locals must be effectively final.
        boolean[] fetched = new boolean[1];
        ResultCallback<ReportData> done = new ResultCallback<ReportData>() {
            @Override
            public void onFailure(Throwable e) {
                // A failed request fails the test from inside the callback.
                throw new AssertionError(e);
            }

            @Override
            public void onSuccess(com.cydedor.crewapproval.web.BaseResult<ReportData> result) {
                fetched[0] = true;
            }
        };
        manager.loadReportById(pendingId, done);
        waitFor("fetched by id", () -> fetched[0]);
        // The flag is reset before the second call, so the wait proves a new answer arrived.
        fetched[0] = false;
        manager.loadReportById(pendingId, done);
        waitFor("fetched again", () -> fetched[0]);

        assertEquals(11, manager.reports.size());
        assertTrue(manager.reportDao.existsByServerId(pendingId));
        // Counts the rows straight from SQLite, so a duplicate insert under the same SERVER_ID
        // would show even though existsByServerId would still be true.
        long rows = DatabaseHolder.getInstance().database.getReadableDatabase()
                .compileStatement("select count(*) from REPORT where SERVER_ID=" + pendingId).simpleQueryForLong();
        assertEquals(1, rows);
    }
}
