/*
 * Turns an operator certificate reply into an ordered list of label and value rows and opens them
 * in a detail dialog titled with the operator-info string. Labels come from string resources, and
 * text fields are copied as they are. Timestamp fields are multiplied by 1000 to get milliseconds
 * and formatted with the fragment's dateFormat. The progress indicator is closed first on both
 * paths, and a failure shows only a request-failure toast.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.ArrayList;
import java.util.List;

final class OperatorDetailCallback implements ResultCallback<OperatorCertificateData> {
    final UnApproveDetailFragment fragment;

    OperatorDetailCallback(UnApproveDetailFragment f) {
        fragment = f;
    }

    @Override
    public final void onSuccess(BaseResult<OperatorCertificateData> result) {
        fragment.dismissProgress();
        OperatorCertificateData data = result.data;
        // The order in which rows are added here is the order of the list handed to
        // showDetailDialog: 20 rows, 8 of which are dates.
        List<DetailInfoDlg.DetailInfoData> listData = new ArrayList<>();

        // Each row needs a fresh DetailInfoData. Reusing one object would make every list entry
        // point to the same last row.
        DetailInfoDlg.DetailInfoData info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.ship_num);
        info.value = data.shipId;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        // The label joins two strings: the inspection-visa text followed by the shared deadline
        // suffix. The annual row below is built the same way.
        info.label = fragment.getString(R.string.inspect_visa) + fragment.getString(R.string.deadtime);
        // A date of 0 or less leaves value as the new object holds it, so the row shows its label
        // without a date. For example, 1500000000 becomes 1500000000000 ms before formatting.
        if (data.expiryDate > 0) {
            info.value = fragment.dateFormat.format(1000L * data.expiryDate);
        }
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.trust_contract);
        if (data.trustContractExpiryDate > 0) {
            info.value = fragment.dateFormat.format(1000L * data.trustContractExpiryDate);
        }
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.year_annual) + fragment.getString(R.string.deadtime);
        if (data.annualExpiryDate > 0) {
            info.value = fragment.dateFormat.format(1000L * data.annualExpiryDate);
        }
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.boat_operateor);
        info.value = data.shipOperator;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.operate_num);
        info.value = data.certificateNum;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.operator_visa_num);
        info.value = data.shipOperatorLicenseNum;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.boat_manager);
        info.value = data.shipManager;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.boat_manager_num);
        info.value = data.shipManagerLicenseNum;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.operator_area);
        info.value = data.shipOperatorBusinessScope;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.boat_area);
        info.value = data.shipBusinessScope;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.stop_status);
        // The boolean stopStatus chooses between two status strings instead of being shown
        // directly.
        info.value = fragment.getString((data.stopStatus) ? R.string.stoping : R.string.unstoping);
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.stop_end_time);
        // The stop end time follows the same rule: only a positive value is formatted.
        if (data.stopEndDate > 0) {
            info.value = fragment.dateFormat.format(1000L * data.stopEndDate);
        }
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.stop_tips);
        info.value = data.stopTips;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.year_num);
        info.value = data.annualLicenseNum;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.annual_verify_date);
        // Annual verify, stop start, annual issue and issue dates all use the same positive-only
        // check and the 1000L multiplier.
        if (data.annualVerifyDate > 0) {
            info.value = fragment.dateFormat.format(1000L * data.annualVerifyDate);
        }
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.stop_begin_time);
        if (data.stopStartDate > 0) {
            info.value = fragment.dateFormat.format(1000L * data.stopStartDate);
        }
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.annual_issue_date);
        if (data.annualIssueDate > 0) {
            info.value = fragment.dateFormat.format(1000L * data.annualIssueDate);
        }
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.issue_unit);
        info.value = data.issueUnit;
        listData.add(info);

        info = new DetailInfoDlg.DetailInfoData();
        info.label = fragment.getString(R.string.issue_date);
        if (data.issueDate > 0) {
            info.value = fragment.dateFormat.format(1000L * data.issueDate);
        }
        listData.add(info);
        // The dialog opens only after all 20 rows are built.
        fragment.showDetailDialog(fragment.getString(R.string.boat_operate_info), listData);
    }

    @Override
    public final void onFailure(Throwable t) {
        // On failure no dialog is opened. The indicator is closed and a request-failure toast
        // appears.
        fragment.dismissProgress();
        fragment.showToast(fragment.getString(R.string.request_fail));
    }
}
