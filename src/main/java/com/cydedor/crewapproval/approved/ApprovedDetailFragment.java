/*
 * Shows the full contents of one approved report and lets the user move to the previous entry in
 * the report list. onViewCreated reads a report id from the arguments, finds the matching entry in
 * the shared ApprovedManager list and hands it to showReport, which fills every text view. A click
 * on the lastReport id shows the entry just before the current one in that same list, while the
 * title tile and arrow pop the back stack. reportId holds the shown entry's id and is the only
 * field the click handler reads.
 */
package com.cydedor.crewapproval.approved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.base.BaseFragment;

import java.text.SimpleDateFormat;

public class ApprovedDetailFragment extends BaseFragment {

    /**
     * Set from the arguments and again by each showReport call; the lastReport click uses it to
     * find the current position in the list.
     */
    private int reportId;

    @Bind(R.id.boatNameTxtId) TextView mBoatNameTxt;
    @Bind(R.id.timeTxtId) TextView mTimeTxt;
    @Bind(R.id.inOutTypeTxtId) TextView mInOutTypeTxt;
    @Bind(R.id.inOutHarborTxtId) TextView mInOutHarborTxt;
    @Bind(R.id.inOutTimeTxtId) TextView mInOutTimeTxt;
    @Bind(R.id.anchorTxtId) TextView mAnchorTxt;
    @Bind(R.id.customCountTxtId) TextView mCustomCountTxt;
    @Bind(R.id.loadCountTxtId) TextView mLoadCountTxt;
    @Bind(R.id.onBoardCountTxtId) TextView mOnBoardCountTxt;
    @Bind(R.id.captionTxtId) TextView mCaptionTxt;
    @Bind(R.id.chieferTxtId) TextView mChieferTxt;
    @Bind(R.id.driverTxtId) TextView mDriverTxt;
    @Bind(R.id.chiefTxtId) TextView mChiefTxt;
    @Bind(R.id.seaman1TxtId) TextView mSeaman1Txt;
    @Bind(R.id.seaman2TxtId) TextView mSeaman2Txt;
    @Bind(R.id.requestPersonTxtId) TextView mRequestPersonTxt;
    @Bind(R.id.contactTxtId) TextView mContactTxt;
    @Bind(R.id.remarkTxtId) TextView mRemarkTxt;
    @Bind(R.id.approvalRemarkTxtId) TextView mApprovalRemarkTxt;
    @Bind(R.id.approvalResultTxtId) TextView mApprovalResultTxt;
    @Bind(R.id.approvalTimeTxtId) TextView mApprovalTimeTxt;
    @Bind(R.id.inOutTimeTypeTxtId) TextView mInOutHarborTimeTypeTxt;
    @Bind(R.id.inOutHarborTypeTxtId) TextView mFrontBackTypeTxt;

    /**
     * Shared by all three time fields; callers convert their epoch seconds to milliseconds before
     * formatting.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root.
        View root = inflater.inflate(R.layout.approved_detail_fragment, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without a key_data argument the views keep their layout defaults and reportId stays 0.
        if (null == args || !args.containsKey("key_data")) {
            return;
        }
        reportId = args.getInt("key_data");
        ApprovedManager man = ApprovedManager.getInstance();
        ReportData data = null;
        // Linear search by id; if no entry matches, data stays null and the screen is left
        // unfilled.
        for (ReportData item : man.reports) {
            if (item.id == reportId) {
                data = item;
                break;
            }
        }
        if (null != data) {
            showReport(data);
        }
    }

    private void showReport(ReportData data) {
        if (null == data) {
            return;
        }
        reportId = data.id;
        mBoatNameTxt.setText(data.shipName);
        // Times are held in seconds: a reportTime of 1500000000 becomes 1500000000000 ms before
        // formatting.
        mTimeTxt.setText(dateFormat.format(data.reportTime * 1000L));
        // Only TYPE_OUT selects the outbound labels; any other inoutType value, unknown ones
        // included, gets the inbound labels.
        if (data.inoutType == InOutType.TYPE_OUT.getValue()) {
            mInOutHarborTimeTypeTxt.setText(getString(R.string.out_harbor_time));
            mFrontBackTypeTxt.setText(getString(R.string.front_habor));
            mInOutTypeTxt.setText(getString(R.string.out_harbor));
        } else {
            mInOutHarborTimeTypeTxt.setText(getString(R.string.in_harbor_time));
            mFrontBackTypeTxt.setText(getString(R.string.back_habor));
            mInOutTypeTxt.setText(getString(R.string.in_harbor));
        }
        // The port shown comes from nextOrLastPortId through the harbor manager, not from
        // inoutPortId.
        mInOutHarborTxt.setText(data.getPortName());
        mInOutTimeTxt.setText(dateFormat.format(data.inoutTime * 1000L));
        mAnchorTxt.setText(data.parkingPlace);
        // Counts are ints, so they are joined to an empty string; passing the int itself would
        // make setText treat it as a string resource id.
        mCustomCountTxt.setText("" + data.passengerNum);
        mOnBoardCountTxt.setText("" + data.totalPersonNum);
        mLoadCountTxt.setText(data.cargo);
        mCaptionTxt.setText(data.captainCrewName);
        mChieferTxt.setText(data.chieftEngineerCrewName);
        mChiefTxt.setText(data.engineerCrewName);
        mDriverTxt.setText(data.driverCrewName);
        mSeaman1Txt.setText(data.sailor1CrewName);
        mSeaman2Txt.setText(data.sailor2CrewName);
        mRequestPersonTxt.setText(data.requestPerson);
        mContactTxt.setText(data.phonenum);
        mRemarkTxt.setText(data.requestTips);
        mApprovalRemarkTxt.setText(data.approvalTips);
        mApprovalTimeTxt.setText(dateFormat.format(data.approvalTime * 1000L));
        // Only TYPE_PASS counts as a pass; TYPE_REJECT, TYPE_APPROVE and any other status all show
        // the reject text in red.
        boolean isPass = data.approvalStatus == ApprovalType.TYPE_PASS.getValue();
        mApprovalResultTxt.setText(getString(isPass ? R.string.pass : R.string.reject));
        mApprovalResultTxt.setTextColor(isPass ? getResources().getColor(R.color.column_green) : getResources().getColor(R.color.Red));
    }

    @OnClick ({R.id.reportInfoTileId, R.id.arrowId, R.id.lastReportId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reportInfoTileId:
            case R.id.arrowId:
                // Both the title tile and the arrow return to whatever fragment sits below on the
                // back stack.
                getFragmentManager().popBackStack();
                break;
            case R.id.lastReportId:
                ApprovedManager man = ApprovedManager.getInstance();
                // The loop runs from the last index down to 1, so a current report at index 0
                // never matches: with ids [7, 5, 3] and 3 shown at index 2, id 5 is chosen, while
                // with 7 shown targetReport stays null and the toast appears.
                ReportData targetReport = null;
                // the entry just before the current report in the list
                for (int index = man.reports.size() - 1; index > 0; index--) {
                    ReportData data = man.reports.get(index);
                    if (data.id == reportId) {
                        targetReport = man.reports.get(index - 1);
                        break;
                    }
                }
                // The id check also covers a previous entry that repeats the current id, which
                // shows the toast instead.
                if (null != targetReport && targetReport.id != reportId) {
                    showReport(targetReport);
                } else {
                    showToast(getString(R.string.now_is_latest_report));
                }
                break;
        }
    }
}
