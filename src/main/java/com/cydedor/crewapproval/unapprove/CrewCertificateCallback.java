/*
 * Turns one crew competence certificate from the server into twelve labeled rows and shows them in
 * the fragment's detail dialog. On success it clears the fragment's progress indicator and then
 * builds the rows in a fixed display order, formatting Unix-second dates with the fragment's
 * shared dateFormat. On failure it clears the progress indicator and shows a request-failed toast,
 * so the indicator is cleared on either outcome.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.ArrayList;
import java.util.List;

final class CrewCertificateCallback implements ResultCallback<CrewCompetenceCertificateData> {
    final UnApproveDetailFragment fragment;

    CrewCertificateCallback(UnApproveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResult<CrewCompetenceCertificateData> result) {
        // The progress indicator is cleared before any row is built, matching what onFailure does.
        fragment.dismissProgress();

        CrewCompetenceCertificateData info = result.data;

        // Each row gets its own new DetailInfoData. If tmp were reused without new, every list
        // entry would be the same object and show only the last row's data.
        List<DetailInfoDlg.DetailInfoData> infoList = new ArrayList<DetailInfoDlg.DetailInfoData>();
        DetailInfoDlg.DetailInfoData tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.name);
        tmp.value = info.name;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.sex);
        // Sex code 0 maps to the male string, and any other value, including an unexpected code,
        // maps to the female string.
        tmp.value = ((info.sex == 0) ? fragment.getString(R.string.male) : fragment.getString(R.string.female));
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.certify_num);
        tmp.value = info.licenseNum;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.crew_duty);
        // The duty id is shown as a name looked up through the CrewInfoManager singleton, not as
        // the raw id.
        tmp.value = CrewInfoManager.getInstance().getDutyTypeName(info.crewDutyId);
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.person_id);
        tmp.value = info.idNum;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.birth_address);
        tmp.value = info.birthAddress;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.issue_unit);
        tmp.value = info.issueUnit;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.issue_date);
        // Dates arrive in Unix seconds and are multiplied by 1000L into milliseconds for the
        // formatter; for example 1700000000 becomes 1700000000000. A date of 0 or less leaves the
        // value at its default, but the row is still added with its label.
        if(info.issueDate > 0) {
            tmp.value = fragment.dateFormat.format(Long.valueOf(info.issueDate * 1000L));
        }
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.trace);
        tmp.value = info.approvedRoute;
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.change_visa_date);
        if(info.renewalDate > 0) {
            tmp.value = fragment.dateFormat.format(Long.valueOf(info.renewalDate * 1000L));
        }
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.dead_time);
        if(info.expiryDate > 0) {
            tmp.value = fragment.dateFormat.format(Long.valueOf(info.expiryDate * 1000L));
        }
        infoList.add(tmp);

        tmp = new DetailInfoDlg.DetailInfoData();
        tmp.label = fragment.getString(R.string.phone_num);
        tmp.value = info.phoneNum;
        infoList.add(tmp);

        // The dialog title and the ordered rows go to the fragment, which handles showing the
        // dialog.
        fragment.showDetailDialog(fragment.getString(R.string.crew_certify_info), infoList);
    }

    @Override
    public final void onFailure(Throwable error) {
        fragment.dismissProgress();
        // The user sees only a generic request-failed message; the error itself is not shown.
        fragment.showToast(fragment.getString(R.string.request_fail));
    }
}
