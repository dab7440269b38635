/*
 * Handles the licence numbers found for a named person while a report is being added. A single
 * number is written into the report's engineerCrewLicenseNum, and several numbers open a popup so
 * the user can choose one. Either path then hands the report to the fragment's resolveSeaman1Name.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.crewapproval.dialog.TitledListPopup;

import java.util.List;

final class CrewCertiCheckCallback implements ResultCallback<List<CrewCertiCheckData>> {
    final AddReportFragment fragment;
    final String certificateName;
    final ReportData report;

    CrewCertiCheckCallback(AddReportFragment fragment, String certificateName, ReportData report) {
        this.fragment = fragment;
        this.certificateName = certificateName;
        this.report = report;
    }

    @Override
    public final void onSuccess(BaseResult<List<CrewCertiCheckData>> result) {
        // When this is reached through CrewInfoManager.getCrewCertiByName,
        // CertiCheckByNameCallback has already failed any reply with no first entry or an empty
        // list, so get(0) below has an element.
        final List<String> nums = result.data.get(0).licenseNums;
        if (nums.size() > 1) {
            // select_person_id is a format pattern, and certificateName fills its placeholder.
            String title = String.format(fragment.getString(R.string.select_person_id), certificateName);
            // The popup is anchored to mChiefTxt, and PersonChoiceListener gets the same list so
            // that a tapped index maps back to a number.
            TitledListPopup popup = new TitledListPopup(
                    fragment.getActivity(),
                    fragment.mChiefTxt,
                    nums, new PersonChoiceListener(this, nums));
            popup.setTitle(title).show();
        } else {
            report.engineerCrewLicenseNum = nums.get(0);

            fragment.resolveSeaman1Name(report);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // The failure text is prefixed with the certificate name, so the user sees which lookup
        // failed.
        fragment.showToast(certificateName + fragment.getString(R.string.get_certify_fail));
    }
}
