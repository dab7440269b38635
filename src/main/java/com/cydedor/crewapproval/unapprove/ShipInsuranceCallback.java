/*
 * Shows a ship insurance record in the fragment's detail dialog as three labeled rows: ship
 * number, insurance number and expiry date. Both outcomes clear the progress indicator, and a
 * failure also shows a request-failed toast.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.ArrayList;
import java.util.List;

final class ShipInsuranceCallback implements ResultCallback<ShipInsuranceData> {
    final UnApproveDetailFragment fragment;

    ShipInsuranceCallback(UnApproveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResult<ShipInsuranceData> result) {
        fragment.dismissProgress();

        ShipInsuranceData info = result.data;

        List<DetailInfoDlg.DetailInfoData> infoList = new ArrayList<DetailInfoDlg.DetailInfoData>();
        DetailInfoDlg.DetailInfoData tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.ship_num);
        tmp.value = info.shipId;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.insurance_num);
        tmp.value = info.insuranceNum;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.deadtime);
        // Expiry comes in Unix seconds and is scaled by 1000L for the formatter. A value of 0 or
        // less leaves the row without a value.
        if(info.expiryDate > 0) {
            tmp.value = fragment.dateFormat.format(Long.valueOf(info.expiryDate * 1000L));
        }
        infoList.add(tmp);

        fragment.showDetailDialog(fragment.getString(R.string.boat_insurance_info), infoList);
    }

    @Override
    public final void onFailure(Throwable error) {
        fragment.dismissProgress();
        // No retry is made; the user sees only the generic failure toast.
        fragment.showToast(fragment.getString(R.string.request_fail));
    }
}
