/*
 * Checks the crew competence certificates returned for a report against the current time before
 * the report is imported or exported. An entry adds a line with the crew member's name and
 * formatted expiry date when two things hold: its license number matches one of the report's six
 * crew license fields, and its expiry has passed. If any lines were collected, an AffirmDlg lists
 * them and lets the user continue through ContinueApprovalClickListener. Otherwise
 * importExportReport runs directly.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.dlg.AffirmDlg;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.List;

final class CompetenceCertificateCallback implements ResultCallback<List<CrewCompetenceCertificateData>>  {
    final AddReportFragment fragment;
    final ReportData report;

    CompetenceCertificateCallback(final AddReportFragment f, final ReportData r) {

        this.fragment = f;
        this.report = r;
    }

    @Override
    public final void onSuccess(BaseResult<List<CrewCompetenceCertificateData>> result) {
        List<CrewCompetenceCertificateData> crewCertificateData = result.data;
        // Expiry dates are in seconds, so the current time in milliseconds is divided by 1000. For
        // example, 1,700,000,000,123 ms becomes 1,700,000,000 s.
        long nowTime = System.currentTimeMillis() / 1000;
        String message = "";
        // The formatter uses the device's default locale and time zone.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy年MM月dd日");
        for (CrewCompetenceCertificateData data : crewCertificateData) {
            // The branches are tried in this order: captain, chieftEngineer, engineer, driver,
            // sailor1, sailor2. At most one line is added per entry, so if one number sits in two
            // fields, only the first matching name is shown.
            if (data.licenseNum.equals(report.captainCrewLicenseNum) && data.expiryDate < nowTime) {
                // The expiry is multiplied by 1000L to turn seconds back into the milliseconds the
                // formatter expects.
                message += String.format("船员适任证信息已过期-%s(到期时间%s)\r\n", report.captainCrewName,
                        ft.format(data.expiryDate * 1000L));
            } else if (data.licenseNum.equals(report.chieftEngineerCrewLicenseNum) && data.expiryDate < nowTime) {
                message += String.format("船员适任证信息已过期-%s(到期时间%s)\r\n", report.chieftEngineerCrewName,
                        ft.format(data.expiryDate * 1000L));
            } else if (data.licenseNum.equals(report.engineerCrewLicenseNum) && data.expiryDate < nowTime) {
                message += String.format("船员适任证信息已过期-%s(到期时间%s)\r\n", report.engineerCrewName,
                        ft.format(data.expiryDate * 1000L));
            } else if (data.licenseNum.equals(report.driverCrewLicenseNum) && data.expiryDate < nowTime) {
                message += String.format("船员适任证信息已过期-%s(到期时间%s)\r\n", report.driverCrewName,
                        ft.format(data.expiryDate * 1000L));

            } else if (data.licenseNum.equals(report.sailor1CrewLicenseNum) && data.expiryDate < nowTime) {
                message += String.format("船员适任证信息已过期-%s(到期时间%s)\r\n", report.sailor1CrewName,
                        ft.format(data.expiryDate * 1000L));
            } else if (data.licenseNum.equals(report.sailor2CrewLicenseNum) && data.expiryDate < nowTime) {
                message += String.format("船员适任证信息已过期-%s(到期时间%s)\r\n", report.sailor2CrewName,
                        ft.format(data.expiryDate * 1000L));
            }
        }
        // An empty message means no matched certificate had expired.
        if (!org.apache.commons.lang.StringUtils.isEmpty(message)) {
            String positive = fragment.getString(R.string.continue_approval);
            this.fragment.affirmDlg = AffirmDlg.newInstance(fragment.getString(R.string.prompt),
                    message, positive, new ContinueApprovalClickListener(this));
            // Cancelling the dialog leaves importExportReport uncalled, so the approval does not
            // proceed.
            this.fragment.affirmDlg.setCancelable(true);
            this.fragment.affirmDlg.show(this.fragment.getActivity().getSupportFragmentManager(), "AffirmDlg");
        } else {
            this.fragment.importExportReport(this.report);
        }
    }

    @Override
    public final void onFailure( Throwable e) {

        // Failure only shows a toast; the report is not imported or exported.
        this.fragment.showToast(fragment.getString(R.string.get_crew_certi_fail));
    }
}
