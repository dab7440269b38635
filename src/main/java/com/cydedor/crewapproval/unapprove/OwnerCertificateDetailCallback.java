/*
 * Shows a ship ownership certificate in the fragment's detail dialog as eleven labeled rows: ship
 * number, owner, initial and current license numbers, owner address and phone, legal
 * representative, joint owner, issuing unit, issue date and registration date. Text fields are
 * assigned as received, and only the two dates are converted from Unix seconds through the
 * fragment's shared dateFormat. Both outcomes clear the progress indicator first, and a failure
 * then shows a request-failed toast.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.ArrayList;
import java.util.List;

final class OwnerCertificateDetailCallback implements ResultCallback<OwnerCertificateData> {
    final UnApproveDetailFragment fragment;

    OwnerCertificateDetailCallback(UnApproveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResult<OwnerCertificateData> result) {
        // Clearing the indicator first mirrors onFailure, so it disappears on either outcome.
        fragment.dismissProgress();
        OwnerCertificateData info = result.data;

        // A new DetailInfoData is made for every row so that each list entry is a distinct object.
        List<DetailInfoDlg.DetailInfoData> infoList = new ArrayList<DetailInfoDlg.DetailInfoData>();
        DetailInfoDlg.DetailInfoData tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.ship_num);
        tmp.value = info.shipId;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.boat_ownner);
        tmp.value = info.shipOwner;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.first_time_sign);
        tmp.value = info.initialLicenseNum;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.lisence_num);
        tmp.value = info.licenseNum;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.ownner_address);
        tmp.value = info.ownerAddress;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.ownner_phonenum);
        tmp.value = info.ownerPhone;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.legal_erson);
        tmp.value = info.legalRepresentative;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.boat_joint);
        tmp.value = info.shipJointOwner;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.issue_unit);
        tmp.value = info.issueUnit;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.issue_date);
        // The issue date is in Unix seconds, and multiplying by 1000L gives milliseconds; for
        // example 1600000000 becomes 1600000000000. A date of 0 or less leaves the row's value
        // unset.
        if(info.issueDate > 0) {
            tmp.value = fragment.dateFormat.format(Long.valueOf(info.issueDate * 1000L));
        }
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.register_time);
        // The registration date follows the same rule, so a missing date still shows its label.
        if(info.registerDate > 0) {
            tmp.value = fragment.dateFormat.format(Long.valueOf(info.registerDate * 1000L));
        }
        infoList.add(tmp);

        // The dialog title and the row order are set only here.
        fragment.showDetailDialog(fragment.getString(R.string.boat_belong_info), infoList);
    }

    @Override
    public final void onFailure(Throwable error) {
        fragment.dismissProgress();
        fragment.showToast(fragment.getString(R.string.request_fail));
    }
}
