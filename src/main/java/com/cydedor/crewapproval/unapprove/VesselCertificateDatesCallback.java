/*
 * Fills the fragment's vessel summary labels with formatted certificate dates and colors each one
 * red when it has passed and blue otherwise, with one flag recording whether any check failed.
 * Inspection, insurance and minimum manning expiry each drive their own label. The operating label
 * also checks an annual expiry and a stop flag, and the ownership issue date is always blue. If
 * any check fails, a toast is shown, and for single-port users the pass button is disabled. The
 * progress indicator is not touched, and failures are ignored.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class VesselCertificateDatesCallback implements ResultCallback<VesselInfoData> {
    final UnApproveDetailFragment fragment;

    VesselCertificateDatesCallback(UnApproveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResult<VesselInfoData> result) {
        VesselInfoData info = result.data;
        boolean expired = false;
        // The current time is in Unix seconds, the unit of the expiry fields. Only dates strictly
        // earlier than now fail, so a date equal to now counts as valid.
        long currentTime = System.currentTimeMillis() / 1000;

        // Unlike the detail callbacks, these dates are formatted even when they are 0 or negative.
        String date = fragment.dateFormat.format(Long.valueOf(info.inspectionExpiryDate * 1000L));
        fragment.mBoatCheckTxt.setText(date);
        if(info.inspectionExpiryDate < currentTime) {
            fragment.mBoatCheckTxt.setTextColor(fragment.getResources().getColor(R.color.Red));
            expired = true;
        } else {
            fragment.mBoatCheckTxt.setTextColor(fragment.getResources().getColor(R.color.blue_color));
        }

        // The ownership issue date is only displayed and never sets the expired flag.
        date = fragment.dateFormat.format(Long.valueOf(info.ownerIssueDate * 1000L));
        fragment.mBoatBelongTxt.setText(date);
        fragment.mBoatBelongTxt.setTextColor(fragment.getResources().getColor(R.color.blue_color));

        date = fragment.dateFormat.format(Long.valueOf(info.insuranceExpiryDate * 1000L));
        fragment.mBoatInsuranceTxt.setText(date);
        if(info.insuranceExpiryDate < currentTime) {
            fragment.mBoatInsuranceTxt.setTextColor(fragment.getResources().getColor(R.color.Red));
            expired = true;
        } else {
            fragment.mBoatInsuranceTxt.setTextColor(fragment.getResources().getColor(R.color.blue_color));
        }

        date = fragment.dateFormat.format(Long.valueOf(info.msmcExpiryDate * 1000L));
        fragment.mBoatLeastPersonsDetailTxt.setText(date);
        if(info.msmcExpiryDate < currentTime) {
            fragment.mBoatLeastPersonsDetailTxt.setTextColor(fragment.getResources().getColor(R.color.Red));
            expired = true;
        } else {
            fragment.mBoatLeastPersonsDetailTxt.setTextColor(fragment.getResources().getColor(R.color.blue_color));
        }

        date = fragment.dateFormat.format(Long.valueOf(info.operatorExpiryDate * 1000L));
        fragment.mBoatOperateTxt.setText(date);
        // Three conditions feed this one label: the displayed operating expiry, the annual expiry
        // (which is not displayed) and the stop flag. Any one of them turns the label red.
        if(info.operatorExpiryDate < currentTime || info.operatorAnnualExpiryDate < currentTime || info.operatorIsStop) {
            fragment.mBoatOperateTxt.setTextColor(fragment.getResources().getColor(R.color.Red));
            expired = true;
        } else {
            fragment.mBoatOperateTxt.setTextColor(fragment.getResources().getColor(R.color.blue_color));
        }

        // A negative passenger count leaves the label's earlier text in place, while 0 is shown as
        // "0".
        if(info.passengerCount >= 0) {
            fragment.mFixPersonsTxt.setText(String.valueOf(info.passengerCount));
        }

        // One toast is shown however many dates failed, because the flag only records that at
        // least one did.
        if(expired){
            fragment.showToast("证书已过期，可点击时间查看详情！");

            // Only users without multiple ports get the pass button grayed and disabled; for other
            // users the button stays as it was.
            if(!UserManager.getInstance().hasMultiplePorts()) {
                fragment.mPassBtn.setTextColor(fragment.getResources().getColor(R.color.darkgray));
                fragment.mPassBtn.setEnabled(false);
            }
        }
    }

    /**
     * A failed lookup leaves the labels and the pass button unchanged.
     */
    @Override
    public final void onFailure(Throwable error) {
    }
}
