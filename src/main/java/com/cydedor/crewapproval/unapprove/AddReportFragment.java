/*
 * Shows a form for a vessel's harbor in/out report and, on pass or reject, runs a chain of
 * asynchronous checks before sending it. submitReport validates the form, fills a ReportData and
 * picks the current port, either directly or through a popup. setCurrentPort then asks the vessel
 * service for the ship's id by name. Each network step is handed a callback built with this
 * fragment and the same ReportData, and the package-private steps that follow take that ReportData
 * as input: fetchShipInfo, the crew-certificate resolve chain, submitWithResolvedNames and finally
 * importExportReport. That one ReportData instance is filled in along the way and is the state the
 * steps share.
 */
package com.cydedor.crewapproval.unapprove;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cydedor.crewapproval.dialog.TitledListPopup;
import com.cydedor.crewapproval.dlg.AffirmDlg;
import com.cydedor.crewapproval.util.LengthLimitWatcher;
import com.cydedor.crewapproval.util.PrefsUtil;
import com.cydedor.crewapproval.web.ReportApi;
import com.cydedor.crewapproval.web.RetrofitClient;
import com.cydedor.crewapproval.web.VesselApi;
import com.cydedor.navigator.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AddReportFragment extends BaseFragment {
    /**
     * Views below are injected by ButterKnife.bind in onCreateView and set to null by unbind in
     * onDestroyView, so they are only valid between those two calls.
     */
    @Bind(R.id.boatNameId)
    EditText mBoatName;
    @Bind(R.id.inOutHarborTxtId)
    TextView mInOutHarborTxt;
    @Bind(R.id.inOutTimeTxtId)
    EditText mInOutTimeTxt;
    @Bind(R.id.frontBackTxtId)
    TextView mFrontBackTxt;
    @Bind(R.id.anchorTxtId)
    EditText mAnchorTxt;
    @Bind(R.id.loadCountTxtId)
    EditText mLoadCountTxt;
    @Bind(R.id.customCountTxtId)
    EditText mCustomCountTxt;
    @Bind(R.id.onBoardCountTxtId)
    EditText mOnBoardCountTxt;
    @Bind(R.id.captionTxtId)
    EditText mCaptionTxt;
    @Bind(R.id.chieferTxtId)
    EditText mChieferTxt;
    @Bind(R.id.chiefTxtId)
    EditText mChiefTxt;
    @Bind(R.id.driverTxtId)
    EditText mDriverTxt;
    @Bind(R.id.seaman1TxtId)
    EditText mSeaman1Txt;
    @Bind(R.id.seaman2TxtId)
    EditText mSeaman2Txt;
    @Bind(R.id.requestPersonTxtId)
    EditText mRequestPersonTxt;
    @Bind(R.id.contactTxtId)
    EditText mContactTxt;
    @Bind(R.id.remarkTxtId)
    EditText mRemarkTxt;
    @Bind(R.id.inOutHarborTimeTypeId)
    TextView mInOutHarborTimeTypeTxt;
    @Bind(R.id.frontBackTypeId)
    TextView mFrontBackTypeTxt;

    /**
     * Formats the time shown in the form, to the minute; the submitted times are taken from the
     * clock in seconds instead, not parsed from this text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    AffirmDlg affirmDlg;

    @OnClick({R.id.inOutHarborTxtId, R.id.frontBackTxtId, R.id.arrowId, R.id.addReportTitleId,
            R.id.applyPassReportBtnId, R.id.applyRejectReportBtnId})
    public void onClick(View view) {
        // Dispatch by view id; the title and the back arrow share a case, and both pop this
        // fragment off the back stack.
        switch (view.getId()) {
            case R.id.addReportTitleId:
            case R.id.arrowId:
                getFragmentManager().popBackStack();
                break;
            case R.id.inOutHarborTxtId: {
                // The two choices are the localized in-harbor and out-harbor strings; submitReport
                // compares the picked text with in_harbor to set the direction, so the two must
                // stay the same strings.
                List<String> items = new ArrayList<>();
                items.add(getString(R.string.in_harbor));
                items.add(getString(R.string.out_harbor));

                TitledListPopup popup = new TitledListPopup(getActivity(), mInOutHarborTxt, items, new InOutHarborSelectListener(this, items), (byte) 0);
                popup.showAsDropDown(mInOutHarborTxt, 40, 0);
                break;
            }
            case R.id.frontBackTxtId: {
                // Port names come from HarborManager's cache, which onResume fills when empty;
                // while it is empty this click shows nothing rather than an empty list.
                List<String> harborNames = HarborManager.getInstance().getPortNames();
                if (harborNames.size() > 0) {
                    TitledListPopup popup = new TitledListPopup(getActivity(), mFrontBackTxt, harborNames, new FrontBackSelectListener(this, harborNames), (byte) 0);
                    popup.showAsDropDown(mFrontBackTxt, 0, 0);
                }
                break;
            }
            // Both buttons run the same submission; only the approval status stored on the report
            // differs.
            case R.id.applyPassReportBtnId:
                submitReport(ApprovalType.TYPE_PASS.getValue());
                break;
            case R.id.applyRejectReportBtnId:
                submitReport(ApprovalType.TYPE_REJECT.getValue());
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: a next/last port
     * must be chosen, the on-board count must be above zero and not below the passenger count,
     * then at least one crew name must be given. Only when every check passes does reportData
     * become non-null, which gates the port selection at the end. Example: on-board "12" with
     * passengers "15" stops with people_error; on-board "12" with passengers blank treats
     * passengers as 0 and continues.
     */
    private void submitReport(byte approvalType) {
        String boatName = mBoatName.getText().toString();
        String inOutType = mInOutHarborTxt.getText().toString();
        mInOutTimeTxt.getText().toString();
        String harborDetail = mLoadCountTxt.getText().toString();
        String harborType = mFrontBackTxt.getText().toString();
        String anchor = mAnchorTxt.getText().toString();
        String passengerCount = mCustomCountTxt.getText().toString();
        String peopleCount = mOnBoardCountTxt.getText().toString();
        String caption = mCaptionTxt.getText().toString();
        String chiefEngineer = mChiefTxt.getText().toString();
        String seniorEngineer = mChieferTxt.getText().toString();
        String driver = mDriverTxt.getText().toString();
        String seaman1 = mSeaman1Txt.getText().toString();
        String seaman2 = mSeaman2Txt.getText().toString();
        String adminName = mRequestPersonTxt.getText().toString();
        String contactNum = mContactTxt.getText().toString();
        String remarks = mRemarkTxt.getText().toString();

        // harborType is the port picked in the front/back list, the first required field.
        boolean typeEmpty = StringUtil.isEmpty(harborType);

        ReportData reportData = null;
        if (typeEmpty) {
            showToast(getString(R.string.in_out_empty));
        } else {
            boolean peopleEmpty = StringUtil.isEmpty(peopleCount);
            // The short-circuit keeps Integer.valueOf from running on a blank count; "0" gives
            // false and falls to the onboard_empty toast.
            boolean isInt = !peopleEmpty && Integer.valueOf(peopleCount) > 0;

            if (isInt) {
                int peoplesInt = Integer.valueOf(peopleCount);
                int customInt = 0;
                if (!StringUtil.isEmpty(passengerCount)) {
                    customInt = Integer.valueOf(passengerCount);
                }
                if (peoplesInt < customInt) {
                    showToast(getString(R.string.people_error));
                } else {
                    // True only when all six crew slots are blank; one filled name is enough to
                    // build the report.
                    boolean staffEmpty = StringUtil.isEmpty(caption)
                            && StringUtil.isEmpty(seniorEngineer)
                            && StringUtil.isEmpty(chiefEngineer)
                            && StringUtil.isEmpty(driver)
                            && StringUtil.isEmpty(seaman1)
                            && StringUtil.isEmpty(seaman2);

                    if (!staffEmpty) {
                        reportData = new ReportData();
                        reportData.shipName = boatName;
                        // Any text other than the in_harbor string, including a field left blank,
                        // yields TYPE_OUT.
                        InOutType direction = inOutType.equals(getString(R.string.in_harbor))
                                ? InOutType.TYPE_IN : InOutType.TYPE_OUT;
                        reportData.inoutType = direction.getValue();
                        // The picked name is mapped back to its id so setCurrentPort can compare
                        // it with the current port.
                        reportData.nextOrLastPortId = HarborManager.getInstance().getPortId(harborType);
                        // All three times are the current clock in seconds, e.g. 1234567 ms
                        // becomes 1234 by integer division; the time text in the form is not used.
                        reportData.inoutTime = System.currentTimeMillis() / 1000;
                        reportData.approvalTime = System.currentTimeMillis() / 1000;
                        reportData.reportTime = System.currentTimeMillis() / 1000;
                        reportData.cargo = harborDetail;
                        reportData.passengerNum = customInt;
                        reportData.totalPersonNum = peoplesInt;
                        reportData.parkingPlace = anchor;

                        // Each crew slot is filled only when its name is given, paired with an
                        // empty licence number; submitWithResolvedNames later collects the licence
                        // field of every named slot. mChieferTxt feeds the chieftEngineer fields
                        // and mChiefTxt the engineer fields.
                        if (!StringUtil.isEmpty(caption)) {
                            reportData.captainCrewName = caption;
                            reportData.captainCrewLicenseNum = "";
                        }
                        if (!StringUtil.isEmpty(seniorEngineer)) {
                            reportData.chieftEngineerCrewName = seniorEngineer;
                            reportData.chieftEngineerCrewLicenseNum = "";
                        }
                        if (!StringUtil.isEmpty(driver)) {
                            reportData.driverCrewName = driver;
                            reportData.driverCrewLicenseNum = "";
                        }
                        if (!StringUtil.isEmpty(chiefEngineer)) {
                            reportData.engineerCrewName = chiefEngineer;
                            reportData.engineerCrewLicenseNum = "";
                        }
                        if (!StringUtil.isEmpty(seaman1)) {
                            reportData.sailor1CrewName = seaman1;
                            reportData.sailor1CrewLicenseNum = "";
                        }
                        if (!StringUtil.isEmpty(seaman2)) {
                            reportData.sailor2CrewName = seaman2;
                            reportData.sailor2CrewLicenseNum = "";
                        }

                        reportData.requestPerson = adminName;
                        // UserManager's userData is dereferenced here, so it has to be loaded
                        // before a report is built.
                        reportData.approvalUserId = UserManager.getInstance().userData.userId;
                        reportData.phonenum = contactNum;
                        reportData.requestTips = remarks;

                        // 保存最近设置的联系方式
                        PrefsUtil.saveString("KEY_ADD_REPORT_NUM",
                                contactNum, PrefsUtil.preferences);
                    } else {
                        showToast(getString(R.string.boat_man_empty));
                    }
                }
            } else {
                showToast(getString(R.string.onboard_empty));
            }
        }

        // Reached only after every check passed; the approval type is set here so both buttons
        // share the building code above.
        if (reportData != null) {
            reportData.approvalStatus = approvalType;

            List<String> items = new ArrayList<>();
            // Offers only the user's own ports that HarborManager can name; ids without a name are
            // left out of the list.
            List<Integer> portIds = UserManager.getInstance().userData.portIdList;
            for (int id : portIds) {
                String harborName = HarborManager.getInstance().getPortName(id);
                if (!StringUtil.isEmpty(harborName)) {
                    items.add(harborName);
                }
            }
            // No nameable port means nothing can be chosen, so the flow stops here.
            if (items.size() == 0) {
                showToast(getString(R.string.get_harbor_info_fail));
            } else {
                // With several ports the user picks the current one in a popup anchored on the
                // cargo field, whose listener receives this report; with exactly one, that port is
                // used without asking.
                if (portIds.size() > 1) {
                    // 当前港口id
                    TitledListPopup popup = new TitledListPopup(getActivity(), mLoadCountTxt, items,
                            new ApprovalTypeSelectListener(this, reportData, items), (byte) 0);
                    popup.setTitle(getString(R.string.select_cur_port)).show();
                } else if (portIds.size() == 1) {
                    setCurrentPort(reportData, portIds.get(0));
                } else {
                    showToast(getString(R.string.not_permit_set_port_id));
                }
            }
        }
    }

    /**
     * Final step: shows progress, then posts the report through ReportApi. The enqueued callback
     * gets UnApproveManager, a result callback tied to this fragment and the report itself, so the
     * reply is handled there, not in this method.
     */
    void importExportReport(ReportData reportData) {
        showProgress(getString(R.string.requesting_data));

        UnApproveManager unApproveManager = UnApproveManager.getInstance();
        ApproveResultCallback addApproveCallback = new ApproveResultCallback(this);
        Logger.logDebug("进出港申请 reportData=" + reportData.toString());

        RetrofitClient.getInstance().createService(ReportApi.class)
                .agentImportExportReport(reportData)
                .enqueue(new AgentImportExportCallback(unApproveManager, addApproveCallback, reportData));
    }


    /**
     * Records the port the vessel is in now and rejects a report whose current port equals its
     * next/last port, e.g. both id 7, with cur_port_equal_error. Otherwise it asks VesselApi for
     * the ship's identifier by name, handing the name and report to a ShipNameCallback wrapped in
     * ShipIdByNameCallback.
     */
    final void setCurrentPort(ReportData reportData, int selectedPort) {
        reportData.inoutPortId = selectedPort;
        if (reportData.inoutPortId == reportData.nextOrLastPortId) {
            showToast(getString(R.string.cur_port_equal_error));
        } else {
            String boatName = reportData.shipName;

            CrewInfoManager crewInfoManager = CrewInfoManager.getInstance();
            ShipNameCallback callback = new ShipNameCallback(this, boatName, reportData);
            Logger.logDebug("根据船名获取船舶识别号 shipName=" + boatName);
            RetrofitClient.getInstance().createService(VesselApi.class).getShipIdByName(boatName)
                    .enqueue(new ShipIdByNameCallback(crewInfoManager, callback));
        }
    }

    /**
     * 根据船舶识别号获取船舶信息
     */
    void fetchShipInfo(ReportData reportData) {
        // Queries by reportData.shipId, so the ship id has to be on the report before this is
        // called; the boat name is passed to the callback alongside it.
        String boatName = reportData.shipName;
        CrewInfoManager.getInstance().getVesselInfoByShipName(reportData.shipId,
                new VesselExpiryCheckCallback(this, reportData, boatName));
    }

    /**
     * First link of the crew chain: each resolve method either looks up one named member's
     * certificate through CrewInfoManager with a callback holding this report, or, when the slot
     * is blank, calls the next link directly, so blank slots cost no request. Order: captain,
     * chieft engineer, driver, engineer, seaman 1, seaman 2, then submitWithResolvedNames.
     */
    void resolveCaptionName(ReportData reportData) {
        String captionName = reportData.captainCrewName;
        if (StringUtil.isEmpty(captionName)) {
            resolveChieferName(reportData);
        } else {
            CrewInfoManager.getInstance().getCrewCertiByName(captionName,
                    new CaptionCertiCheckCallback(this, captionName, reportData));
        }
    }

    void resolveChieferName(final ReportData reportData) {
        String chieferName = reportData.chieftEngineerCrewName;
        if (StringUtil.isEmpty(chieferName)) {
            resolveDriverName(reportData);
        } else {
            CrewInfoManager.getInstance().getCrewCertiByName(chieferName,
                    new ChiefCheckCallback(this, chieferName, reportData));
        }
    }

    /**
     * A blank driver slot moves on to resolveChiefName, which reads the engineer slot.
     */
    final void resolveDriverName(final ReportData reportData) {
        String driverName = reportData.driverCrewName;
        if (StringUtil.isEmpty(driverName)) {
            resolveChiefName(reportData);
        } else {
            CrewInfoManager.getInstance().getCrewCertiByName(driverName,
                    new DriverCheckCallback(this, driverName, reportData));
        }
    }

    /**
     * 加入轮机长证件的识别
     */
    final void resolveChiefName(final ReportData reportData) {
        // Reads engineerCrewName, which holds the text of mChiefTxt; a blank slot moves on to
        // seaman 1.
        String chiefName = reportData.engineerCrewName;
        if (StringUtil.isEmpty(chiefName)) {
            resolveSeaman1Name(reportData);
        } else {
            CrewInfoManager.getInstance().getCrewCertiByName(chiefName,
                    new CrewCertiCheckCallback(this, chiefName, reportData));
        }
    }

    /**
     * 加入水手1证件的识别
     */
    final void resolveSeaman1Name(final ReportData reportData) {
        String seaman1Name = reportData.sailor1CrewName;
        if (StringUtil.isEmpty(seaman1Name)) {
            resolveSeaman2Name(reportData);
        } else {
            CrewInfoManager.getInstance().getCrewCertiByName(seaman1Name,
                    new FirstPersonCertiCheckCallback(this, seaman1Name, reportData));
        }
    }

    /**
     * 加入水手2证件的识别
     */
    final void resolveSeaman2Name(final ReportData reportData) {
        // Last lookup; a blank seaman 2 ends the chain by going straight to submission.
        String seaman2Name = reportData.sailor2CrewName;
        if (StringUtil.isEmpty(seaman2Name)) {
            submitWithResolvedNames(reportData);
        } else {
            CrewInfoManager.getInstance().getCrewCertiByName(seaman2Name,
                    new SecondPersonCertiCheckCallback(this, seaman2Name, reportData));
        }
    }

    /**
     * 获取数据后,再检查证件是否过期后再提交
     */
    final void submitWithResolvedNames(final ReportData reportData) {
        // Collects the licence-number field of every slot that has a name, in captain, chieft
        // engineer, engineer, driver, seaman 1, seaman 2 order; the values are whatever those
        // fields hold now, and submitReport started each one as an empty string.
        List<String> checkNames = new ArrayList<>();
        if (!StringUtil.isEmpty(reportData.captainCrewName)) {
            checkNames.add(reportData.captainCrewLicenseNum);
        }
        if (!StringUtil.isEmpty(reportData.chieftEngineerCrewName)) {
            checkNames.add(reportData.chieftEngineerCrewLicenseNum);
        }
        if (!StringUtil.isEmpty(reportData.engineerCrewName)) {
            checkNames.add(reportData.engineerCrewLicenseNum);
        }
        if (!StringUtil.isEmpty(reportData.driverCrewName)) {
            checkNames.add(reportData.driverCrewLicenseNum);
        }
        if (!StringUtil.isEmpty(reportData.sailor1CrewName)) {
            checkNames.add(reportData.sailor1CrewLicenseNum);
        }
        if (!StringUtil.isEmpty(reportData.sailor2CrewName)) {
            checkNames.add(reportData.sailor2CrewLicenseNum);
        }

        // With at least one named crew member the expiry check runs and
        // CompetenceCertificateCallback receives the report; with none the report is posted
        // straight away.
        if (checkNames.size() > 0) {
            CrewInfoManager.getInstance().getCrewLicenseDeadTime(
                    checkNames, new CompetenceCertificateCallback(this, reportData));
        } else {
            importExportReport(reportData); // 当前船上没有员工的申请
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied; bind must
        // follow before any @Bind field or @OnClick handler is used.
        View view = inflater.inflate(R.layout.add_report_fragment, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field, so nothing may touch them once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on each resume, so the shown time is the minute the form was last resumed; the
        // contact is prefilled with the number that submitReport saves when it builds a report.
        mInOutTimeTxt.setText(dateFormat.format(System.currentTimeMillis()));
        mContactTxt.setText(PrefsUtil.preferences.getString("KEY_ADD_REPORT_NUM", ""));

        // Length watchers for the free-text fields; new ones are added on each resume.
        mAnchorTxt.addTextChangedListener(new LengthLimitWatcher(mAnchorTxt, 20, 10));
        mLoadCountTxt.addTextChangedListener(new LengthLimitWatcher(mLoadCountTxt, 40, 20));
        mCaptionTxt.addTextChangedListener(new LengthLimitWatcher(mCaptionTxt, 20, 10));
        mChieferTxt.addTextChangedListener(new LengthLimitWatcher(mChieferTxt, 20, 10));
        mChiefTxt.addTextChangedListener(new LengthLimitWatcher(mChiefTxt, 20, 10));
        mDriverTxt.addTextChangedListener(new LengthLimitWatcher(mDriverTxt, 20, 10));
        mSeaman1Txt.addTextChangedListener(new LengthLimitWatcher(mSeaman1Txt, 20, 10));
        mSeaman2Txt.addTextChangedListener(new LengthLimitWatcher(mSeaman2Txt, 20, 10));

        // Fetches ports only while the cache is empty, so the front/back list has entries on later
        // clicks and submitReport can name the user's ports.
        if (HarborManager.getInstance().getPortNames().size() == 0) {
            HarborManager.getInstance().fetchPortList(new PortInfoCallback(this));
        }
    }
}
