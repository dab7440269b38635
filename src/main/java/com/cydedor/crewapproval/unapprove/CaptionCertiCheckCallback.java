/*
 * One step in the fragment's chain of crew certificate lookups, for the caption field. It reads
 * the license numbers found for a name from the first result entry. Several numbers open a titled
 * popup anchored on mCaptionTxt, with HostSelectListener handling the choice. Exactly one number
 * is stored as captainCrewLicenseNum, and the chain moves on to resolveChieferName.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.dialog.TitledListPopup;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

final class CaptionCertiCheckCallback implements ResultCallback<List<CrewCertiCheckData>>  {
    final AddReportFragment fragment;
    final String name;
    final ReportData report;

    CaptionCertiCheckCallback( final AddReportFragment f, final String n, final ReportData r) {
        this.fragment = f;
        this.name = n;
        this.report = r;
    }

    @Override
    public final void onSuccess(BaseResult<List<CrewCertiCheckData>> result) {
        List<CrewCertiCheckData> checkDataList = result.data;
        // Only the first entry of the returned list is read.
        CrewCertiCheckData checkData = checkDataList.get(0);
        // For example, two numbers for the same name open the picker, while a single number skips
        // it.
        if (checkData.licenseNums.size() > 1) {
            // The title is the select_person_id format string filled with the looked-up name.
            String title = String.format(fragment.getString(R.string.select_person_id), this.name);
            TitledListPopup popup = new TitledListPopup(
                    this.fragment.getActivity(),
                    this.fragment.mCaptionTxt,
                    checkData.licenseNums,
                    new HostSelectListener(this, checkData.licenseNums))
                    .setTitle(title);
            popup.show();
        } else {
            this.report.captainCrewLicenseNum = checkData.licenseNums.get(0);
            this.fragment.resolveChieferName(this.report);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        // Failure stops the chain here and shows the name followed by the error text.
        this.fragment.showToast(this.name + this.fragment.getString(R.string.get_certify_fail));
    }
}
