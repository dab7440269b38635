/*
 * Drives the add-report form and the callbacks behind its lookups. openForm logs in, waits until 5
 * port names have loaded, taps the add button and takes the AddReportFragment from the detail
 * container. The full-chain test fills the form and submits it. It then answers the popups that
 * follow: a choice among three port names and a licence choice for the driver. Finally it checks
 * that the report was filed, approved, stored, remembered and shown first in the approved list.
 * Other tests show that each form check stops the submission with its own toast. They also show
 * that lookup callbacks given no usable data report failure.
 */
package com.cydedor.crewapproval.unapprove;

import static com.cydedor.crewapproval.AppTestSupport.loginToMain;
import static com.cydedor.crewapproval.AppTestSupport.pickFromPopup;
import static com.cydedor.crewapproval.AppTestSupport.text;
import static com.cydedor.crewapproval.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydedor.crewapproval.AppTestSupport;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ApprovedManager;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.main.MainActivity;
import com.cydedor.crewapproval.util.DatabaseHolder;
import com.cydedor.crewapproval.util.PrefsUtil;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class AddReportTest extends AppTestSupport {
    private MainActivity activity;
    private AddReportFragment form;

    private void openForm(String user, String password) {
        activity = loginToMain(user, password);
        // The form is opened only once HarborManager has its 5 port names, because the port
        // pickers used below choose among them.
        waitFor("ports", () -> HarborManager.getInstance().getPortNames().size() == 5);
        activity.findViewById(R.id.addReportBtnId).performClick();
        waitFor("the form", () -> activity.getSupportFragmentManager().findFragmentById(R.id.detailFragmentContainerId) != null);
        form = (AddReportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detailFragmentContainerId);
    }

    private static void type(EditText field, String value) {
        // Sets the text directly, with no key events; the form reads the fields when the submit
        // button is tapped.
        field.setText(value);
    }

    private void submitExpecting(int toast) {
        // Resetting first means the wait matches only a toast raised by this submission, not an
        // earlier one with the same text.
        ShadowToast.reset();
        form.getView().findViewById(R.id.applyPassReportBtnId).performClick();
        waitFor(text(toast), () -> text(toast).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fullChainPicksALicenceAndFilesTheReport() {
        openForm("lisi", "654321");
        assertEquals("", form.mContactTxt.getText().toString());
        type(form.mBoatName, "闽渔运001");
        form.mInOutHarborTxt.performClick();
        // pickFromPopup returns the options it saw and taps the one named; the in/out picker
        // offers exactly in-harbor and out-harbor.
        assertEquals(Arrays.asList(text(R.string.in_harbor), text(R.string.out_harbor)), pickFromPopup(text(R.string.out_harbor)));
        // Choosing out-harbor relabels the time field and the port-type field, as the next two
        // asserts check.
        assertEquals(text(R.string.out_harbor_time), form.mInOutHarborTimeTypeTxt.getText().toString());
        assertEquals(text(R.string.front_habor), form.mFrontBackTypeTxt.getText().toString());
        form.mFrontBackTxt.performClick();
        pickFromPopup("厦门港");
        type(form.mOnBoardCountTxt, "12");
        type(form.mCustomCountTxt, "6");
        type(form.mCaptionTxt, "王建国");
        type(form.mDriverTxt, "林海");
        type(form.mRequestPersonTxt, "吴代理");
        type(form.mContactTxt, "13900002222");

        // All fields are valid here, but submitting does not file the report yet; it first opens
        // the pickers answered below.
        form.getView().findViewById(R.id.applyPassReportBtnId).performClick();
        // The first popup after submit offers these three names in this order, and 石狮港 is chosen.
        assertEquals(Arrays.asList("泉州港", "石狮港", "晋江港"), pickFromPopup("石狮港"));
        // The second popup's title is the select_person_id text with %s replaced by the driver's
        // name, which shows it is the driver's licence choice.
        waitFor("licence pick", () -> text(R.string.select_person_id).replace("%s", "林海").equals(
                ((android.widget.TextView) shadowPopupTitle()).getText().toString()));
        // The driver has two licences, and the one picked here is the one stored on the filed
        // report.
        assertEquals(Arrays.asList("C35000003", "C35000004"), pickFromPopup("C35000004"));
        waitFor("report filed", () -> text(R.string.approve_success).equals(ShadowToast.getTextOfLatestToast()));

        // The contact number is unique to this report, so it identifies the filed entry among the
        // approved reports.
        ReportData filed = ApprovedManager.getInstance().reports.stream()
                .filter(r -> "13900002222".equals(r.phonenum)).findFirst().get();
        assertEquals("S0001", filed.shipId);
        assertEquals(3, filed.inoutPortId);
        assertEquals(1, filed.nextOrLastPortId);
        // The captain needed no pick: the licence comes from the lookup alone.
        assertEquals("C35000001", filed.captainCrewLicenseNum);
        assertEquals("C35000004", filed.driverCrewLicenseNum);
        assertEquals(1, filed.approvalStatus);
        assertEquals(1002, filed.approvalUserId);
        assertTrue(filed.id > 0);
        // The report is stored locally under the id the server gave it.
        assertTrue(DatabaseHolder.getInstance().database.table.existsByServerId(filed.id));
        // The contact number is saved under KEY_ADD_REPORT_NUM after filing.
        assertEquals("13900002222", PrefsUtil.preferences.getString("KEY_ADD_REPORT_NUM", ""));

        activity.findViewById(R.id.reportListMenuId).performClick();
        // More than one child is required: the filed report's row and at least one further child.
        waitFor("approved rows", () -> ((ListView) activity.findViewById(R.id.signedListFragment)
                .findViewById(R.id.listViewId)).getChildCount() > 1);
        View first = ((ListView) activity.findViewById(R.id.signedListFragment).findViewById(R.id.listViewId)).getChildAt(0);
        // The first row's look button holds the very ReportData just filed, so a new report is
        // shown at the top.
        assertSame(filed, first.findViewById(R.id.lookBtnId).getTag());
    }

    @Test
    public void lookupsAnsweredWithoutDataFail() {
        List<String> answers = new ArrayList<>();
        // Records only which path each callback took.
        ResultCallback<Object> record = new ResultCallback<Object>() {
            @Override
            public void onFailure(Throwable e) {
                answers.add("failure");
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                answers.add("success");
            }
        };
        CrewCertiCheckData noNumbers = new CrewCertiCheckData();
        noNumbers.licenseNums = null;
        // Two cases for the certificate lookup: an empty list, and one entry whose licenseNums is
        // null.
        for (List<CrewCertiCheckData> data : Arrays.asList(new ArrayList<CrewCertiCheckData>(), Arrays.asList(noNumbers))) {
            BaseResult<List<CrewCertiCheckData>> result = new BaseResult<>();
            result.data = data;
            // onResponse is called directly with a null call and a successful HTTP response, so
            // only the callback's own handling of the body is tested.
            new CertiCheckByNameCallback(CrewInfoManager.getInstance(), record).onResponse(null, Response.success(result));
        }
        // A vessel result whose data was never set.
        new VesselInfoCallback(CrewInfoManager.getInstance(), record).onResponse(null, Response.success(new BaseResult<VesselInfoData>()));
        // Each of the three responses succeeds at the HTTP level, yet each must end in onFailure.
        assertEquals(Arrays.asList("failure", "failure", "failure"), answers);
    }

    /**
     * The title view of the most recent popup, used to tell which picker is showing.
     */
    private android.view.View shadowPopupTitle() {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.titleTxtId);
    }

    @Test
    public void formChecksStopBeforeAnythingIsSent() {
        openForm("zhangsan", "123456");
        int approved = ApprovedManager.getInstance().reports.size();
        type(form.mBoatName, "闽渔运001");
        type(form.mOnBoardCountTxt, "10");
        type(form.mCaptionTxt, "王建国");
        // With ship, count and captain filled but no in/out choice, the in/out check is the one
        // that fires.
        submitExpecting(R.string.in_out_empty);

        form.mFrontBackTxt.performClick();
        pickFromPopup("泉州港");
        // Both an empty count and a count of 0 are rejected with the same toast.
        type(form.mOnBoardCountTxt, "");
        submitExpecting(R.string.onboard_empty);
        type(form.mOnBoardCountTxt, "0");
        submitExpecting(R.string.onboard_empty);
        type(form.mOnBoardCountTxt, "10");
        // Crew count 11 above an onboard count of 10 fails; 10 against 10 passes, as the next step
        // shows.
        type(form.mCustomCountTxt, "11");
        submitExpecting(R.string.people_error);
        type(form.mCustomCountTxt, "10");
        type(form.mCaptionTxt, "");
        // An empty captain is reported only after the counts are valid.
        submitExpecting(R.string.boat_man_empty);

        type(form.mCaptionTxt, "王建国");
        form.mFrontBackTxt.performClick();
        // For zhangsan, picking 厦门港 triggers cur_port_equal_error, while 泉州港 passed that check.
        pickFromPopup("厦门港");
        submitExpecting(R.string.cur_port_equal_error);

        form.mFrontBackTxt.performClick();
        pickFromPopup("泉州港");
        // A ship name the lookup cannot find gets past every form check and fails only at the ship
        // lookup.
        type(form.mBoatName, "无名船");
        ShadowToast.reset();
        form.getView().findViewById(R.id.applyPassReportBtnId).performClick();
        waitFor("unknown ship", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast puts the typed ship name before the get_ship_fail text.
        assertEquals("无名船" + text(R.string.get_ship_fail), ShadowToast.getTextOfLatestToast());
        // No report was filed by any of the failed submissions.
        assertEquals(approved, ApprovedManager.getInstance().reports.size());
    }
}
