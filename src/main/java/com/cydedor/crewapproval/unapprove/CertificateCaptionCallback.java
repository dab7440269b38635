/*
 * Handles the result of a crew certificate lookup by matching each returned certificate's license
 * number against the six crew license numbers in the report. When a match's expiry, in Unix
 * seconds, is earlier than now, the matching label in the fragment turns red. The callback keeps
 * the fragment and report it was built with and writes straight into the fragment's text views. A
 * failed lookup is ignored, so the label colors stay as they were.
 */
package com.cydedor.crewapproval.unapprove;

import android.widget.TextView;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

final class CertificateCaptionCallback implements ResultCallback<List<CrewCompetenceCertificateData>> {
    final UnApproveDetailFragment fragment;
    final ReportData            report;

    CertificateCaptionCallback(UnApproveDetailFragment fragment, ReportData data) {
        this.fragment = fragment;
        this.report = data;
    }

    @Override
    public final void onSuccess(BaseResult<List<CrewCompetenceCertificateData>> result) {
        List<CrewCompetenceCertificateData> list = result.data;
        // Expiry fields are in whole seconds, so the millisecond clock is divided by 1000; for
        // example 1700000000123 ms becomes 1700000000 s.
        long currentTime = System.currentTimeMillis() / 1000;

        for (CrewCompetenceCertificateData interest : list) {
            TextView textView = null;

            // The branches are tried in order and stop at the first hit, so a license number that
            // equals several report slots colors only the earliest slot in this chain. equals is
            // called on the certificate's number, so a null report field simply never matches.
            if (interest.licenseNum.equals(report.captainCrewLicenseNum) && interest.expiryDate < currentTime) {
                textView = fragment.mCaptionTxt;
            } else if (interest.licenseNum.equals(report.chieftEngineerCrewLicenseNum) && interest.expiryDate < currentTime) {
                textView = fragment.mChieferTxt;
            } else if (interest.licenseNum.equals(report.engineerCrewLicenseNum) && interest.expiryDate < currentTime) {
                textView = fragment.mChiefTxt;
            } else if (interest.licenseNum.equals(report.driverCrewLicenseNum) && interest.expiryDate < currentTime) {
                textView = fragment.mDriverTxt;
            } else if (interest.licenseNum.equals(report.sailor1CrewLicenseNum) && interest.expiryDate < currentTime) {
                textView = fragment.mSeaman1Txt;
            } else if (interest.licenseNum.equals(report.sailor2CrewLicenseNum) && interest.expiryDate < currentTime) {
                textView = fragment.mSeaman2Txt;
            }

            // A certificate that matches no slot, or has not expired, leaves textView null and
            // changes nothing; a label is never reset to another color here.
            if (textView != null) {
                textView.setTextColor(fragment.getResources().getColor(R.color.Red));
            }
        }
    }

    /**
     * A failed lookup is dropped silently, with no toast and no progress change.
     */
    @Override
    public final void onFailure(Throwable error) {
    }
}
