/*
 * Shows one pending crew report for approval, steps back through earlier reports in the list, and
 * submits a pass or reject decision. onViewCreated reads a report id from the arguments, finds
 * that report in UnApproveManager's shared list and hands it to showReport. showReport fills the
 * bound views and starts background lookups for vessel and crew certificate dates. onClick
 * dispatches every tapped view by id: crew names load certificate details, ship rows fetch ship
 * certificates, and the two buttons call submitApproval. The reportData field is the state these
 * methods share, and it points into the manager's list, so changes made on submit affect that
 * shared entry.
 */
package com.cydedor.crewapproval.unapprove;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.approved.ApprovalType;
import com.cydedor.crewapproval.approved.InOutType;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.base.BaseFragment;
import com.cydedor.crewapproval.web.CertificateApi;
import com.cydedor.crewapproval.web.ReportApi;
import com.cydedor.crewapproval.web.RetrofitClient;
import com.cydedor.navigator.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Views are valid only between onCreateView, where they are bound, and onDestroyView, where they
 * are unbound.
 */
public class UnApproveDetailFragment extends BaseFragment
{

    /**
     * Tapping the title tile pops the back stack, the same as the arrow.
     */
    @Bind(R.id.reportInfoTileId)
    TextView      mReportInfoTile;
    /**
     * Tapping this steps to the report listed just before the current one in
     * UnApproveManager.reports.
     */
    @Bind(R.id.lastReportId)
    TextView      mLastReport;
    @Bind(R.id.boatNameTxtId)
    TextView      mBoatNameTxt;
    @Bind(R.id.timeTxtId)
    TextView      mTimeTxt;
    @Bind(R.id.inOutTypeTxtId)
    TextView      mInOutTypeTxt;
    @Bind(R.id.inOutHarborTxtId)
    TextView      mInOutHarborTxt;
    @Bind(R.id.inOutTimeTxtId)
    TextView      mInOutTimeTxt;
    @Bind(R.id.anchorTxtId)
    TextView      mAnchorTxt;
    @Bind(R.id.customCountTxtId)
    TextView      mCustomCountTxt;
    @Bind(R.id.loadCountTxtId)
    TextView      mLoadCountTxt;
    @Bind(R.id.onBoardCountTxtId)
    TextView      mOnBoardCountTxt;
    /**
     * The crew name views from here down are made clickable only when the report has a name for
     * that role, so empty rows ignore taps.
     */
    @Bind(R.id.captionTxtId)
    TextView      mCaptionTxt;
    @Bind(R.id.chieferTxtId)
    TextView      mChieferTxt;
    @Bind(R.id.driverTxtId)
    TextView      mDriverTxt;
    @Bind(R.id.chiefTxtId)
    TextView      mChiefTxt;
    @Bind(R.id.seaman1TxtId)
    TextView      mSeaman1Txt;
    @Bind(R.id.seaman2TxtId)
    TextView      mSeaman2Txt;
    @Bind(R.id.requestPersonTxtId)
    TextView      mRequestPersonTxt;
    @Bind(R.id.contactTxtId)
    TextView      mContactTxt;
    @Bind(R.id.remarkTxtId)
    TextView      mRemarkTxt;
    @Bind(R.id.boatCheckTxtId)
    TextView      mBoatCheckTxt;
    @Bind(R.id.boatBelongTxtId)
    TextView      mBoatBelongTxt;
    @Bind(R.id.boatOperateTxtId)
    TextView      mBoatOperateTxt;
    @Bind(R.id.boatLeastPersonsDetailTxtId)
    TextView      mBoatLeastPersonsDetailTxt;
    @Bind(R.id.boatInsuranceTxtId)
    TextView      mBoatInsuranceTxt;
    @Bind(R.id.fixPersonsTxtId)
    TextView      mFixPersonsTxt;
    /**
     * Prefilled from the report's approvalTips, and read back into the report when it is
     * submitted.
     */
    @Bind(R.id.approvalRemarkTxtId)
    EditText      mApprovalRemarkTxt;
    @Bind(R.id.rejectBtnId)
    Button        mRejectBtn;
    @Bind(R.id.passBtnId)
    Button        mPassBtn;
    /**
     * Its label switches between the out-of-harbor and in-of-harbor time strings based on the
     * report's inoutType.
     */
    @Bind(R.id.inOutTimeTypeTxtId)
    TextView      mInOutHarborTimeTypeTxt;
    @Bind(R.id.inOutHarborTypeTxtId)
    TextView      mFrontBackTypeTxt;

    /**
     * The report on screen. It is null when the id in the arguments matches no listed report;
     * taps other than leaving then show a toast instead of sending.
     */
    private ReportData reportData;

    /**
     * Holds the most recently shown detail dialog; each show call replaces it with a new instance.
     */
    DetailInfoDlg infoDialog;

    /**
     * Formats report timestamps as year-month-day hour:minute:second in the device's default time
     * zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 显示填报单数据
     */
    private void showReport(ReportData report)
    {
        // A null report changes nothing, so the views keep the layout defaults or the previous
        // report's values.
        if (report != null)
        {
            // Set before any view is filled, so click handlers and the lookups below see the
            // report now on screen.
            reportData = report;
            mBoatNameTxt.setText(report.shipName);
            // Timestamps are in seconds and are multiplied by 1000 for Date; 90 becomes 90,000 ms.
            // A zero or negative time leaves the previous text in place.
            if (report.reportTime > 0)
            {
                String month = dateFormat.format(new Date(report.reportTime * 1000L));
                mTimeTxt.setText(month);
            }
            // Any inoutType other than the out value is shown as in-harbor, including unexpected
            // values.
            if (report.inoutType == InOutType.TYPE_OUT.getValue())
            {
                mInOutHarborTimeTypeTxt.setText(getString(R.string.out_harbor_time));
                mFrontBackTypeTxt.setText(getString(R.string.front_habor));
                mInOutTypeTxt.setText(getString(R.string.out_harbor));
            }
            else
            {
                mInOutHarborTimeTypeTxt.setText(getString(R.string.in_harbor_time));
                mFrontBackTypeTxt.setText(getString(R.string.back_habor));
                mInOutTypeTxt.setText(getString(R.string.in_harbor));
            }
            mInOutHarborTxt.setText(report.getPortName());
            if (report.inoutTime > 0)
            {
                String month = dateFormat.format(new Date(report.inoutTime * 1000L));
                mInOutTimeTxt.setText(month);
            }
            mAnchorTxt.setText(report.parkingPlace);
            // The counts are numeric, so they are concatenated with an empty string to turn them
            // into text before setText.
            mCustomCountTxt.setText(report.passengerNum + "");
            mOnBoardCountTxt.setText(report.totalPersonNum + "");
            mLoadCountTxt.setText(report.cargo);
            mCaptionTxt.setText(report.captainCrewName);
            // Clickable follows whether the name is empty, so onClick is only reached for roles
            // that have a crew member.
            mCaptionTxt.setClickable(!StringUtil.isEmpty(report.captainCrewName));
            mChieferTxt.setText(report.chieftEngineerCrewName);
            mChieferTxt.setClickable(!StringUtil.isEmpty(report.chieftEngineerCrewName));
            mChiefTxt.setText(report.engineerCrewName);
            mChiefTxt.setClickable(!StringUtil.isEmpty(report.engineerCrewName));
            mDriverTxt.setText(report.driverCrewName);
            mDriverTxt.setClickable(!StringUtil.isEmpty(report.driverCrewName));
            mSeaman1Txt.setText(report.sailor1CrewName);
            mSeaman1Txt.setClickable(!StringUtil.isEmpty(report.sailor1CrewName));
            mSeaman2Txt.setText(report.sailor2CrewName);
            mSeaman2Txt.setClickable(!StringUtil.isEmpty(report.sailor2CrewName));
            mRequestPersonTxt.setText(report.requestPerson);
            mContactTxt.setText(report.phonenum);
            mRemarkTxt.setText(report.requestTips);
            // An earlier remark is shown for editing; whatever is in this box at submit time
            // overwrites approvalTips.
            mApprovalRemarkTxt.setText(report.approvalTips);

            // reportData was just set to report, so this is the shown report's ship id, even
            // though the variable is named shipName.
            String shipName = reportData.shipId;

            // The vessel lookup runs in the background and reports back through a callback that
            // holds this fragment.
            CrewInfoManager.getInstance().getVesselInfoByShipName(shipName, new VesselCertificateDatesCallback(this));
            ReportData reportData = report;
            // License numbers are collected in role order: captain, chief engineer, engineer,
            // driver, then the two seamen. A role is included only when its name is non-empty. For
            // example, with only the captain and seaman 2 named, the list has two entries in that
            // order.
            List<String> crewNumList = new ArrayList<String>();
            if (!StringUtil.isEmpty(reportData.captainCrewName))
            {
                crewNumList.add(reportData.captainCrewLicenseNum);
            }
            if (!StringUtil.isEmpty(reportData.chieftEngineerCrewName))
            {
                crewNumList.add(reportData.chieftEngineerCrewLicenseNum);
            }
            if (!StringUtil.isEmpty(reportData.engineerCrewName))
            {
                crewNumList.add(reportData.engineerCrewLicenseNum);
            }
            if (!StringUtil.isEmpty(reportData.driverCrewName))
            {
                crewNumList.add(reportData.driverCrewLicenseNum);
            }
            if (!StringUtil.isEmpty(reportData.sailor1CrewName))
            {
                crewNumList.add(reportData.sailor1CrewLicenseNum);
            }
            if (!StringUtil.isEmpty(reportData.sailor2CrewName))
            {
                crewNumList.add(reportData.sailor2CrewLicenseNum);
            }
            // With no named crew, no license deadline request is made.
            if (crewNumList.size() > 0)
            {
                CrewInfoManager.getInstance().getCrewLicenseDeadTime(crewNumList,
                        new CertificateCaptionCallback(this, reportData));
            }

        }
    }

    /**
     * Shows the detail dialog with the given title and items.
     */
    void showDetailDialog(String title, List list)
    {
        // The dialog is shown with the tag "DetailInfoDlg". Calling this again before the first
        // dialog closes shows a second one.
        infoDialog = new DetailInfoDlg();
        infoDialog.setData(title, list);
        infoDialog.show(getFragmentManager(), "DetailInfoDlg");
    }

    /**
     * Shows the detail dialog with the given title and items plus an extra list.
     */
    void showDetailDialogWithExtra(String title, List list, List extraList)
    {
        infoDialog = new DetailInfoDlg();
        // containerViews is assigned before setData, so the dialog already has the extra list when
        // its data is set.
        infoDialog.containerViews = extraList;
        infoDialog.setData(title, list);
        infoDialog.show(getFragmentManager(), "DetailInfoDlg");
    }

    /**
     * 提交审核上报数据
     * 
     * @param pass true-通过， false-驳回
     */
    private void submitApproval(boolean pass)
    {
        // A local copy keeps the callback tied to this report even if reportData changes while the
        // request is pending.
        final ReportData report = reportData;
        if (report != null)
        {
            // These fields are written into the shared list entry before the request is sent, so
            // they stay changed even if the request fails.
            report.approvalTips = mApprovalRemarkTxt.getText().toString();
            // pass selects ApprovalType.TYPE_PASS and otherwise TYPE_REJECT; the values come from
            // the enum.
            report.approvalStatus = pass ? ApprovalType.TYPE_PASS.getValue() : ApprovalType.TYPE_REJECT.getValue();
            report.approvalUserId = UserManager.getInstance().userData.userId;
            // Milliseconds are converted to whole seconds by integer division: 12,345 ms becomes
            // 12.
            report.approvalTime = System.currentTimeMillis() / 1000;
            // Progress is shown before the call is enqueued, so the callbacks are what end it.
            showProgress(getString(R.string.approving));
            UnApproveManager manager = UnApproveManager.getInstance();
            ApproveCallback callback = new ApproveCallback(this);
            Logger.logDebug("\u5ba1\u6279\u672a\u7b7e\u6570\u636e\u8868 reportData=" + report.toString());
            // ApprovalReportCallback receives the manager, the fragment callback and the submitted
            // report, so it can act on that entry when the response arrives.
            RetrofitClient.getInstance().createService(ReportApi.class).approvalReport(report)
                    .enqueue(new ApprovalReportCallback(manager, callback, report));
        }
        else
        {

            showToast(getString(R.string.non_find_report));
        }
    }

    /**
     * 获取适任证信息
     * 
     * @param num 适任账号
     */
    private void loadCertificate(String num)
    {
        // An empty or missing license number shows a toast instead of sending a request, which
        // covers crew rows with a name but no number.
        if (!StringUtil.isEmpty(num))
        {
            // Only one certificate lookup starts per tap; the result reaches the fragment through
            // CrewCertificateCallback.
            showProgress(getString(R.string.requesting_data));
            CrewInfoManager manager = CrewInfoManager.getInstance();
            CrewCertificateCallback callback = new CrewCertificateCallback(this);
            Logger.logDebug("\u83b7\u53d6\u9002\u4efb\u8bc1\u4fe1\u606f num=" + num);
            RetrofitClient.getInstance().createService(CertificateApi.class).getCrewCertificateByLicenseNum(num)
                    .enqueue(new CompetenceCertCallback(manager, callback));
        }
        else
        {
            showToast(getString(R.string.crew_num_null));
        }
    }

    /**
     * These ids must match the listeners installed by the view binder, and each one needs a case
     * below to have any effect.
     */
    @OnClick({R.id.reportInfoTileId, R.id.lastReportId, R.id.captionTxtId, R.id.chieferTxtId, R.id.driverTxtId,
            R.id.chiefTxtId, R.id.seaman1TxtId, R.id.seaman2TxtId, R.id.boatCheckTxtId, R.id.boatBelongTxtId,
            R.id.boatOperateTxtId, R.id.boatLeastPersonsDetailTxtId, R.id.boatInsuranceTxtId, R.id.rejectBtnId,
            R.id.passBtnId, R.id.arrowId})
    public void onClick(View view)
    {
        // With no report on screen, only leaving the screen works; everything else shows the
        // not-found toast.
        if (reportData == null && view.getId() != R.id.reportInfoTileId && view.getId() != R.id.arrowId)
        {
            showToast(getString(R.string.non_find_report));
            return;
        }
        // The guard above makes reportData non-null for every case except the two back-navigation
        // ids.
        switch (view.getId())
        {
            case R.id.reportInfoTileId:
            case R.id.arrowId:
                // Both the title tile and the arrow leave the screen by popping the fragment back
                // stack.
                getFragmentManager().popBackStack();
                break;
            case R.id.lastReportId:
            {
                UnApproveManager manager = UnApproveManager.getInstance();
                // The loop below scans from the end of the list and stops at index 1, so a report
                // at index 0 has no previous one. For example, with ids [5, 7, 9] and current 9,
                // index 2 matches and 7 is shown. With current 5, no index matches and the toast
                // appears.
                int currentId = reportData.id;
                ReportData previous = null;
                // the previous report is the one listed right before the current one
                for (int i = manager.reports.size() - 1; i > 0; i--)
                {
                    if (manager.reports.get(i).id == currentId)
                    {
                        previous = manager.reports.get(i - 1);
                        break;
                    }
                }

                // The same-id check also covers two neighbouring entries that share an id, which
                // are treated as having no earlier report.
                if ((previous == null) || (previous.id == reportData.id))
                {
                    showToast(getString(R.string.now_is_latest_report));
                }
                else
                {
                    // showReport replaces reportData, so a second tap steps back another entry
                    // from there.
                    showReport(previous);
                }
                break;
            }
            case R.id.captionTxtId:
                // Each crew row looks up the license number stored for its role, not the name that
                // is displayed.
                loadCertificate(reportData.captainCrewLicenseNum);
                break;
            case R.id.chieferTxtId:
                loadCertificate(reportData.chieftEngineerCrewLicenseNum);
                break;
            case R.id.driverTxtId:
                loadCertificate(reportData.driverCrewLicenseNum);
                break;
            case R.id.chiefTxtId:
                loadCertificate(reportData.engineerCrewLicenseNum);
                break;
            case R.id.seaman1TxtId:
                loadCertificate(reportData.sailor1CrewLicenseNum);
                break;
            case R.id.seaman2TxtId:
                loadCertificate(reportData.sailor2CrewLicenseNum);
                break;
            // Reject and pass differ only in the flag; submitApproval reads the remark and sends
            // the same report object.
            case R.id.rejectBtnId:
                submitApproval(false);
                break;
            case R.id.passBtnId:
                submitApproval(true);
                break;
            case R.id.boatCheckTxtId:
            {
                // The five ship-detail cases share one shape: show progress, key the request by
                // the report's ship id, and enqueue a callback that reports to this fragment.
                showProgress(getString(R.string.requesting_data));
                CrewInfoManager manager = CrewInfoManager.getInstance();
                String shipNum = reportData.shipId;
                InspectCertificateDetailCallback callback = new InspectCertificateDetailCallback(this);
                Logger.logDebug("\u83b7\u53d6\u8239\u8236\u68c0\u9a8c\u8bc1\u4fe1\u606f num=" + shipNum);
                RetrofitClient.getInstance().createService(CertificateApi.class).getInspectCertificateInfo(shipNum)
                        .enqueue(new InspectCertificateCallback(manager, callback));
                break;
            }
            case R.id.boatBelongTxtId:
            {
                showProgress(getString(R.string.requesting_data));
                CrewInfoManager manager = CrewInfoManager.getInstance();
                String shipNum = reportData.shipId;
                OwnerCertificateDetailCallback callback = new OwnerCertificateDetailCallback(this);
                Logger.logDebug("\u83b7\u53d6\u8239\u8236\u7684\u6240\u6709\u4eba\u4fe1\u606f num=" + shipNum);
                RetrofitClient.getInstance().createService(CertificateApi.class).getOwnerCertificateInfo(shipNum)
                        .enqueue(new OwnerCertificateCallback(manager, callback));
                break;
            }
            case R.id.boatOperateTxtId:
            {
                showProgress(getString(R.string.requesting_data));
                CrewInfoManager manager = CrewInfoManager.getInstance();
                String shipNum = reportData.shipId;
                OperatorDetailCallback callback = new OperatorDetailCallback(this);
                Logger.logDebug("\u83b7\u53d6\u8239\u8236\u8425\u8fd0\u8bc1\u4fe1\u606f num=" + shipNum);
                RetrofitClient.getInstance().createService(CertificateApi.class).getOperatorCertificateInfo(shipNum)
                        .enqueue(new OperatorCertificateCallback(manager, callback));
                break;
            }
            case R.id.boatLeastPersonsDetailTxtId:
            {
                showProgress(getString(R.string.requesting_data));
                CrewInfoManager manager = CrewInfoManager.getInstance();
                String shipNum = reportData.shipId;
                MinSafetyManningDetailCallback callback = new MinSafetyManningDetailCallback(this);
                Logger.logDebug("\u83b7\u53d6\u8239\u8236\u7684\u6700\u4f4e\u914d\u5458\u8bc1\u4fe1\u606f num="
                        + shipNum);
                RetrofitClient.getInstance().createService(CertificateApi.class).getMSMCInfo(shipNum)
                        .enqueue(new MinSafetyManningCallback(manager, callback));
                break;
            }
            case R.id.boatInsuranceTxtId:
            {
                showProgress(getString(R.string.requesting_data));
                CrewInfoManager manager = CrewInfoManager.getInstance();
                String shipNum = reportData.shipId;
                ShipInsuranceCallback callback = new ShipInsuranceCallback(this);
                Logger.logDebug("\u83b7\u53d6\u8239\u8236\u7684\u4fdd\u9669\u4fe1\u606f num=" + shipNum);
                RetrofitClient.getInstance().createService(CertificateApi.class).getInsuranceInfo(shipNum)
                        .enqueue(new InsuranceCallback(manager, callback));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.unapprove_detail_fragment, null);
        // Binding must happen before onViewCreated, because showReport writes to these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding nulls every bound field, so network callbacks that finish after this point
        // must not touch the views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without the "key_data" argument, nothing is shown and reportData stays null, so only the
        // two back-navigation taps do anything.
        if ((bundle != null) && (bundle.containsKey("key_data")))
        {
            // The argument holds a report id, not the report itself; the report is looked up in
            // the manager's current list.
            int reportId = bundle.getInt("key_data");
            ReportData data = null;

            List<ReportData> list = UnApproveManager.getInstance().reports;
            // This is a linear search that takes the first match, so with duplicate ids the
            // earlier entry wins.
            for (ReportData item : list)
            {
                if (item.id == reportId)
                {
                    data = item;
                    break;
                }
            }
            // If no entry matches, reportData is set to null, and showReport then leaves the views
            // untouched.
            reportData = data;
            showReport(reportData);
        }
    }

}
