/*
 * Tests zhangsan's pending-report list and the detail screen opened from it. openList logs in,
 * takes the UnApproveListFragment and waits for 5 rows; openDetail taps a row and takes the
 * UnApproveDetailFragment shown in the detail container. UnApproveManager's reports list is the
 * one the list displays, so several tests change it in place and call onEventMainThread with a
 * list-changed event to refresh the rows. Other tests cover paging on scroll and the no-data view.
 * They also cover the detail fields and certificate colours, stepping between reports and the info
 * dialogs. The pass, reject-after-another-decision and revoke flows are covered too, each checked
 * against the list, the approved reports and the local table.
 */
package com.cydedor.crewapproval.unapprove;

import static com.cydedor.crewapproval.AppTestSupport.dialog;
import static com.cydedor.crewapproval.AppTestSupport.loginToMain;
import static com.cydedor.crewapproval.AppTestSupport.text;
import static com.cydedor.crewapproval.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.cydedor.crewapproval.AppTestSupport;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ApprovedManager;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.main.MainActivity;
import com.cydedor.crewapproval.util.DatabaseHolder;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ReportApi;
import com.cydedor.crewapproval.web.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class UnApproveTest extends AppTestSupport {
    private MainActivity activity;
    private UnApproveListFragment list;

    private void openList() {
        activity = loginToMain("zhangsan", "123456");
        list = (UnApproveListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.unsignFragment);
        waitFor("pending reports", () -> shownRows(5));
    }

    /** The rows on screen, besides the list's load-more footer. */
    private boolean shownRows(int count) {
        // The list view has one more child than the adapter's count, for the load-more footer; 5
        // reports mean 6 children.
        return list.adapter.getCount() == count && list.mListView.getChildCount() == count + 1;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private UnApproveDetailFragment openDetail(int position) {
        View row = list.mListView.getChildAt(position);
        // The row's position is passed as both its position and its id.
        list.mListView.performItemClick(row, position, position);
        waitFor("detail", () -> activity.getSupportFragmentManager().findFragmentById(R.id.detailFragmentContainerId) != null);
        return (UnApproveDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detailFragmentContainerId);
    }

    private static int color(TextView view) {
        return view.getCurrentTextColor();
    }

    private int red() {
        return activity.getResources().getColor(R.color.Red);
    }

    @Test
    public void listIsNewestFirstNumberedAlternatingAndPages() {
        openList();
        List<String> ships = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            View row = list.mListView.getChildAt(i);
            // Row numbers start at 1, so row 0 shows "1".
            assertEquals(String.valueOf(i + 1), rowText(row, R.id.numTxtId));
            ships.add(rowText(row, R.id.nameTxtId));
            int background = shadowOf(row.findViewById(R.id.layoutId).getBackground()).getCreatedFromResId();
            // Even rows use the first background selector and odd rows the second.
            assertEquals(i % 2 == 0 ? R.drawable.list_item_bk_selector1 : R.drawable.list_item_bk_selector2, background);
        }
        assertEquals(java.util.Arrays.asList("闽渔运002", "闽渔运001", "海通3号", "闽渔运001", "闽渔运002"), ships);
        assertEquals(text(R.string.out_harbor), rowText(list.mListView.getChildAt(0), R.id.inOutTxtId));
        assertEquals("泉州港", rowText(list.mListView.getChildAt(0), R.id.frontBackTxtId));

        List<ReportData> held = UnApproveManager.getInstance().reports;
        // The last two of the five reports are dropped, and the id of the last is kept to check
        // that paging brings it back.
        int lastId = held.get(4).id;
        held.subList(3, 5).clear();
        // Called directly so the adapter is refreshed from the shortened list.
        list.onEventMainThread(new com.cydedor.crewapproval.holder.UnApproveListChangedEvent());
        waitFor("three rows", () -> shownRows(3));
        // An idle scroll state triggers the next-page request, which starts at the current size of
        // 3 and restores the two dropped reports.
        list.mListView.onScrollStateChanged(list.mListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor("next page from offset 3", () -> held.size() == 5);
        assertEquals(lastId, held.get(4).id);

        // Telling the list that 6 of 6 items are visible marks the end as reached, so the idle
        // state that follows asks for another page.
        list.mListView.onScroll(list.mListView, 0, 6, 6);
        list.mListView.onScrollStateChanged(list.mListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // That page is empty: the toast says all data is loaded and the list keeps its 5 reports.
        waitFor("empty page", () -> text(R.string.load_all_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, held.size());

        held.clear();
        list.onEventMainThread(new com.cydedor.crewapproval.holder.UnApproveListChangedEvent());
        // With no reports the no-data view is shown, and tapping it reloads the list and hides it
        // again.
        assertEquals(View.VISIBLE, list.mNoDataView.getVisibility());
        list.mNoDataView.performClick();
        waitFor("reload", () -> held.size() == 5 && list.mNoDataView.getVisibility() == View.GONE);
    }

    @Test
    public void detailMarksExpiredCertificatesAndStepsToThePreviousReport() {
        openList();
        UnApproveDetailFragment detail = openDetail(0);
        assertEquals("闽渔运002", detail.mBoatNameTxt.getText().toString());
        assertEquals(text(R.string.front_habor), detail.mFrontBackTypeTxt.getText().toString());
        assertEquals("泉州港", detail.mInOutHarborTxt.getText().toString());
        assertEquals("陈明", detail.mChieferTxt.getText().toString());
        // The ship and crew checks finish asynchronously; the result is a disabled pass button and
        // the chief engineer's name in red.
        waitFor("ship and crew checks", () -> !detail.mPassBtn.isEnabled() && color(detail.mChieferTxt) == red());
        assertEquals(red(), color(detail.mBoatCheckTxt));
        assertEquals(red(), color(detail.mBoatInsuranceTxt));
        // Only some ship fields turn red: operation is shown in blue, and the captain's colour is
        // not red.
        assertEquals(activity.getResources().getColor(R.color.blue_color), color(detail.mBoatOperateTxt));
        assertNotEquals(red(), color(detail.mCaptionTxt));
        assertEquals("40", detail.mFixPersonsTxt.getText().toString());

        detail.mLastReport.performClick();
        // Row 0 is the first report, so stepping from it shows the now-latest toast and leaves the
        // detail as it was.
        assertEquals(text(R.string.now_is_latest_report), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        // Back removes the detail, leaving the container with no children.
        waitFor("back to the list", () -> ((android.view.ViewGroup) activity.findViewById(R.id.detailFragmentContainerId)).getChildCount() == 0);

        UnApproveDetailFragment second = openDetail(1);
        assertEquals("闽渔运001", second.mBoatNameTxt.getText().toString());
        second.mLastReport.performClick();
        // Stepping from row 1 shows the report of row 0.
        assertEquals("闽渔运002", second.mBoatNameTxt.getText().toString());
    }

    @Test
    public void certificateDialogsShowTheStubsData() {
        openList();
        UnApproveDetailFragment detail = openDetail(0);
        detail.mChieferTxt.performClick();
        // dialog looks up the DialogFragment by its tag.
        DetailInfoDlg crew = (DetailInfoDlg) dialog(activity, "DetailInfoDlg");
        // The crew rows load asynchronously, so the test waits for a filled adapter before reading
        // them.
        waitFor("crew rows", () -> crew.mListView.getAdapter() != null && crew.mListView.getAdapter().getCount() > 0);
        assertEquals(text(R.string.crew_certify_info), crew.mTitleTxt.getText().toString());
        List<String> values = new ArrayList<>();
        for (int i = 0; i < crew.mListView.getAdapter().getCount(); i++) {
            values.add(((DetailInfoDlg.DetailInfoData) crew.mListView.getAdapter().getItem(i)).value);
        }
        // The collected values are the failure message, so a mismatch shows what the dialog
        // contained.
        assertTrue(values.toString(), values.contains("陈明") && values.contains("轮机长") && values.contains("C35000002"));
        crew.dismiss();

        detail.mBoatLeastPersonsDetailTxt.performClick();
        // Each tap makes a new infoDialog, so the wait needs a different instance whose layout is
        // already built.
        waitFor("manning dialog", () -> detail.infoDialog != crew && detail.infoDialog.mContainerLayout != null);
        assertEquals(text(R.string.boat_least_persons_info), detail.infoDialog.mTitleTxt.getText().toString());
        List<String> duties = new ArrayList<>();
        for (int i = 0; i < detail.infoDialog.mContainerLayout.getChildCount(); i++) {
            View child = detail.infoDialog.mContainerLayout.getChildAt(i);
            // Only ManningRequestItemView children are counted; the first of them is the header
            // row "职务".
            if (child instanceof ManningRequestItemView) {
                duties.add(((TextView) child.findViewById(R.id.dutyTxtId)).getText().toString());
            }
        }
        assertEquals(java.util.Arrays.asList("职务", "船长", "轮机长", "水手"), duties);
        DetailInfoDlg manning = detail.infoDialog;
        manning.dismiss();

        detail.mBoatCheckTxt.performClick();
        waitFor("inspection dialog", () -> detail.infoDialog != manning && detail.infoDialog.mTitleTxt != null);
        assertEquals(text(R.string.boat_check_info), detail.infoDialog.mTitleTxt.getText().toString());
        detail.infoDialog.dismiss();

        // Blanking the captain's licence on the shared report makes the captain tap show a toast
        // instead of a dialog.
        UnApproveManager.getInstance().reports.get(0).captainCrewLicenseNum = "";
        detail.mCaptionTxt.performClick();
        assertEquals(text(R.string.crew_num_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passSendsTheDecisionAndStoresTheReport() {
        openList();
        UnApproveDetailFragment detail = openDetail(1);
        int id = UnApproveManager.getInstance().reports.get(1).id;
        // The remark typed here is what the stored report carries as approvalTips.
        detail.mApprovalRemarkTxt.setText("准予进港");
        detail.mPassBtn.performClick();
        waitFor("approved", () -> text(R.string.approve_success).equals(ShadowToast.getTextOfLatestToast()));
        waitFor("detail closed", () -> activity.getSupportFragmentManager().findFragmentById(R.id.detailFragmentContainerId) == null);
        // The passed report has left the pending list, so 5 becomes 4.
        assertEquals(4, UnApproveManager.getInstance().reports.size());
        ReportData stored = null;
        // The report is found by the id saved before passing it.
        for (ReportData r : ApprovedManager.getInstance().reports) {
            if (r.id == id) {
                stored = r;
            }
        }
        assertEquals("准予进港", stored.approvalTips);
        assertEquals(1, stored.approvalStatus);
        assertTrue(DatabaseHolder.getInstance().database.table.existsByServerId(id));
        waitFor("list refreshed", () -> shownRows(4));
    }

    @Test
    public void reportDecidedElsewhereLeavesTheListWithItsToast() throws Exception {
        openList();
        UnApproveDetailFragment detail = openDetail(0);
        ReportData other = new ReportData();
        other.id = UnApproveManager.getInstance().reports.get(0).id;
        other.approvalStatus = 2;
        other.approvalUserId = 1002;
        // Another user rejects the report through the API first (status 2, user 1002), so the
        // app's own decision below comes second.
        BaseResult<Object> first = RetrofitClient.getInstance().createService(ReportApi.class).approvalReport(other).execute().body();
        assertEquals(0, first.code);

        detail.mRejectBtn.performClick();
        // The server answers the late decision with code 5, shown as the other-approval toast; the
        // report is still taken off the list.
        waitFor("code 5", () -> text(R.string.other_approval_report).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, UnApproveManager.getInstance().reports.size());
        // A report decided by someone else is not written to the local table.
        assertFalse(DatabaseHolder.getInstance().database.table.existsByServerId(other.id));

        // Opening the report that has left the list: every tap but leaving finds no report.
        de.greenrobot.event.EventBus.getDefault().post(new com.cydedor.crewapproval.holder.ShowDetailEvent(0, other.id));
        // The event opens a new detail for an id no longer in the list.
        waitFor("an empty detail", () -> activity.getSupportFragmentManager().findFragmentById(R.id.detailFragmentContainerId) != detail);
        UnApproveDetailFragment missing = (UnApproveDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detailFragmentContainerId);
        for (View tapped : new View[]{missing.mLastReport, missing.mCaptionTxt, missing.mBoatCheckTxt}) {
            waitFor("re-enable", () -> true);
            // Resetting before each tap means the toast checked was raised by that tap alone.
            ShadowToast.reset();
            tapped.performClick();
            assertEquals(text(R.string.non_find_report), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void revokeAsksThenRemovesTheReport() {
        openList();
        int id = UnApproveManager.getInstance().reports.get(2).id;
        // The cancel button on the third row starts the revoke for that row's report.
        list.mListView.getChildAt(2).findViewById(R.id.cancelBtnId).performClick();
        // The confirmation dialog is looked up by an empty tag.
        com.cydedor.crewapproval.dlg.AffirmDlg confirm = (com.cydedor.crewapproval.dlg.AffirmDlg) dialog(activity, "");
        assertEquals(text(R.string.cacel_report_affirm),
                ((TextView) confirm.getDialog().findViewById(R.id.alertDlgMessageId)).getText().toString());
        // Confirming sends the revoke; success is shown by the revoke_success toast.
        confirm.getDialog().findViewById(R.id.okBtnId).performClick();
        waitFor("revoked", () -> text(R.string.revoke_success).equals(ShadowToast.getTextOfLatestToast()));
        for (ReportData r : UnApproveManager.getInstance().reports) {
            // No remaining report may have the revoked id.
            assertNotEquals(id, r.id);
        }
        // The list is redrawn with four rows plus the footer.
        waitFor("four rows", () -> shownRows(4));
    }
}
