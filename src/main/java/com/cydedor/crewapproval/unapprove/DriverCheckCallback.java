/*
 * Handles the reply to a crew-certificate lookup by name for the driver field of a report. With
 * several licence numbers in the first result, it shows a titled popup at mDriverTxt and
 * DriverSelectListener finishes. With one, it sets driverCrewLicenseNum directly. Both paths then
 * call resolveChiefName, mirroring the chief callback, which moves on to resolveDriverName
 * instead.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.dialog.TitledListPopup;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

final class DriverCheckCallback implements ResultCallback<List<CrewCertiCheckData>> {
    final AddReportFragment fragment;
    final String name;
    final ReportData report;

    DriverCheckCallback(AddReportFragment addReportFragment, String name,  ReportData report) {
        this.fragment = addReportFragment;
        this.name = name;
        this.report = report;
    }

    @Override
    public final void onSuccess(BaseResult<List<CrewCertiCheckData>> result) {
        // Assumes data has an entry with at least one number; get(0) is the only entry read.
        List<String> licenseNums = result.data.get(0).licenseNums;
        if (licenseNums.size() > 1) {
            // Several licences match the name: let the user pick one
            new TitledListPopup(this.fragment.getActivity(), this.fragment.mDriverTxt, licenseNums, new DriverSelectListener(this, licenseNums))
                    .setTitle(String.format(this.fragment.getString(R.string.select_person_id), new Object[]{this.name})).show();
        } else {
            this.report.driverCrewLicenseNum = licenseNums.get(0);
            this.fragment.resolveChiefName(this.report);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        this.fragment.showToast(this.name + this.fragment.getString(R.string.get_certify_fail));
    }
}
