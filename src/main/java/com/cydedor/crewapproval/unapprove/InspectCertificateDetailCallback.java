/*
 * Shows a vessel inspection certificate in the fragment's detail dialog as five labeled rows: ship
 * number, expiry, inspection number, issuing unit and issue date. Success clears the progress
 * indicator and builds the rows. Failure clears it and shows a request-failed toast.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.ArrayList;
import java.util.List;

final class InspectCertificateDetailCallback implements ResultCallback<InspectCertificateData>  {
    final UnApproveDetailFragment fragment;

    InspectCertificateDetailCallback(UnApproveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResult<InspectCertificateData> result) {
        fragment.dismissProgress();

        InspectCertificateData info = result.data;

        List<DetailInfoDlg.DetailInfoData> infoList = new ArrayList<DetailInfoDlg.DetailInfoData>();
        DetailInfoDlg.DetailInfoData tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.ship_num);
        tmp.value = info.shipId;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.deadtime);
        // Expiry is in Unix seconds, so it is scaled by 1000L to milliseconds for dateFormat. A
        // value of 0 or less leaves the row with its label and no value.
        if(info.expiryDate > 0) {
            tmp.value = fragment.dateFormat.format(Long.valueOf(info.expiryDate * 1000L));
        }
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.inspect_num);
        tmp.value = info.inspectionNum;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.issue_unit);
        tmp.value = info.issueUnit;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.issue_date);
        // The issue date follows the same seconds-to-milliseconds rule as the expiry row.
        if(info.issueDate > 0) {
            tmp.value = fragment.dateFormat.format(Long.valueOf(info.issueDate * 1000L));
        }
        infoList.add(tmp);

        // Rows appear in the order they were added, so moving an add call moves the row in the
        // dialog.
        fragment.showDetailDialog(fragment.getString(R.string.boat_check_info), infoList);
    }

    @Override
    public final void onFailure(Throwable error) {
        fragment.dismissProgress();
        fragment.showToast(fragment.getString(R.string.request_fail));
    }
}
