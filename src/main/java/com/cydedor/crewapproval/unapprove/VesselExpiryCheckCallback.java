/*
 * Checks a vessel's certificate expiry dates against the current time before the caption name is
 * resolved. If one has passed, an AffirmDlg shows it and the user may continue through
 * VesselInfoContinueClickListener. With none expired, resolveCaptionName runs directly, so both
 * routes reach the same next step on the same report.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.dlg.AffirmDlg;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.text.SimpleDateFormat;

final class VesselExpiryCheckCallback implements ResultCallback<VesselInfoData> {
    final AddReportFragment fragment;
    final ReportData report;
    final String name;

    VesselExpiryCheckCallback( final AddReportFragment f, final ReportData r,  String n) {
        this.fragment = f;
        this.report = r;
        this.name = n;
    }

    @Override
    public final void onSuccess( BaseResult<VesselInfoData> result) {
        VesselInfoData vesselInfo = result.data;
        // Seconds, to match the expiry fields, which are multiplied by 1000L below for the
        // millisecond-based formatter.
        long nowTime = System.currentTimeMillis() / 1000;
        String message = "";
        SimpleDateFormat ft = new SimpleDateFormat("yyyy年MM月dd日");
        // The checks form an else-if chain: inspectionExpiryDate, operatorExpiryDate,
        // operatorAnnualExpiryDate, msmcExpiryDate, insuranceExpiryDate. At most one line is
        // shown, so if both the inspection and insurance dates have passed, only the inspection
        // line appears.
        if (vesselInfo.inspectionExpiryDate < nowTime) {
            message += String.format("船舶检验证已过期(到期时间%s)\r\n", ft.format(vesselInfo.inspectionExpiryDate * 1000L));
        } else if (vesselInfo.operatorExpiryDate < nowTime) {
            message += String.format("船舶营运证已过期(到期时间%s)\r\n", ft.format(vesselInfo.operatorExpiryDate * 1000L));
        } else if (vesselInfo.operatorAnnualExpiryDate < nowTime) {
            message += String.format("船舶营运证年审已到期(到期时间%s)\r\n", ft.format(vesselInfo.operatorAnnualExpiryDate * 1000L));
        } else if (vesselInfo.msmcExpiryDate < nowTime) {
            message += String.format("船舶最低配员证已过期(到期时间%s)\r\n", ft.format(vesselInfo.msmcExpiryDate * 1000L));
        } else if (vesselInfo.insuranceExpiryDate < nowTime) {
            message += String.format("船舶保险已过期(到期时间%s)\r\n", ft.format(vesselInfo.insuranceExpiryDate * 1000L));
        }
        // An empty message means none of the checked dates had passed.
        if (!"".equals(message)) {
            String positive = fragment.getString(R.string.continue_approval);
            this.fragment.affirmDlg = AffirmDlg.newInstance(fragment.getString(R.string.prompt),
                    message, positive, new VesselInfoContinueClickListener(this));
            // Cancelling the dialog skips resolveCaptionName, so the chain stops there.
            this.fragment.affirmDlg.setCancelable(true);
            this.fragment.affirmDlg.show(this.fragment.getActivity().getSupportFragmentManager(), "AffirmDlg");
        } else {
            this.fragment.resolveCaptionName(this.report);
        }

    }

    @Override
    public final void onFailure(Throwable e) {
        // Failure shows the name before get_boat_info_fail and does not continue.
        this.fragment.showToast(this.name + this.fragment.getString(R.string.get_boat_info_fail));
    }
}
