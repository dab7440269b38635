/*
 * Shows a minimum safety manning certificate as six labeled rows. When the certificate lists
 * manning requirements, it also adds a table of item views: one header view followed by one view
 * per requirement. Success clears the progress indicator and passes both lists to the fragment's
 * extended detail dialog. Failure clears the indicator and shows a request-failed toast.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.ArrayList;
import java.util.List;

final class MinSafetyManningDetailCallback implements ResultCallback<MinSafetyManningCertificateData> {
    final UnApproveDetailFragment fragment;

    MinSafetyManningDetailCallback(UnApproveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResult<MinSafetyManningCertificateData> result) {
        fragment.dismissProgress();
        MinSafetyManningCertificateData info = result.data;

        List<DetailInfoDlg.DetailInfoData> infoList = new ArrayList<DetailInfoDlg.DetailInfoData>();
        DetailInfoDlg.DetailInfoData tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.ship_num);
        tmp.value = info.shipId;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.special_mark);
        tmp.value = info.tips;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.least_person_num);
        tmp.value = info.certificateNum;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.deadtime);
        // Unix seconds are converted to milliseconds for formatting. A date of 0 or less leaves
        // the value empty while keeping the row.
        if(info.expiryDate > 0) {
            tmp.value = fragment.dateFormat.format(Long.valueOf(info.expiryDate * 1000L));
        }
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.issue_unit);
        tmp.value = info.issueUnit;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.issue_date);
        if(info.issueDate > 0) {
            tmp.value = fragment.dateFormat.format(Long.valueOf(info.issueDate * 1000L));
        }
        infoList.add(tmp);

        List<ManningRequestItemView> bodyList = new ArrayList<ManningRequestItemView>();
        // With an empty requirement list, bodyList stays empty, so no header is added and the
        // dialog gets no table rows.
        if(info.manningList.size() > 0) {
            // The first view is added without being filled and keeps its default look, so it
            // serves as the header above the data rows.
            ManningRequestItemView header = new ManningRequestItemView(fragment.getActivity());
            bodyList.add(header);

            for(ManningRequirement item : info.manningList) {
                ManningRequestItemView view = new ManningRequestItemView(fragment.getActivity());
                // Each data row gets a white background, which sets it apart from the unstyled
                // header view.
                view.mainLayout.setBackgroundColor(view.getResources().getColor(R.color.white));
                view.dutyText.setText(item.crewDuty);
                view.typeText.setText(item.certificateType);
                // Concatenating with an empty string turns the count into its text form; for
                // example 3 becomes "3".
                view.countText.setText("" + item.crewCount);
                bodyList.add(view);
            }
        }

        // The fragment receives both the labeled rows and the table views and decides how they are
        // laid out.
        fragment.showDetailDialogWithExtra(fragment.getString(R.string.boat_least_persons_info), infoList, bodyList);
    }

    @Override
    public final void onFailure(Throwable error) {
        fragment.dismissProgress();
        fragment.showToast(fragment.getString(R.string.request_fail));
    }
}
