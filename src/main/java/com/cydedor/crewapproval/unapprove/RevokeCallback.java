/*
 * Handles the server reply to revoking a report from the list fragment. The progress indicator
 * closes in every case, and a toast reports the outcome.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class RevokeCallback implements ResultCallback<Object> {
    final UnApproveListFragment fragment;
    final ReportData data;

    RevokeCallback(UnApproveListFragment f, ReportData d) {
        fragment = f;
        data = d;
    }

    @Override
    public final void onSuccess(BaseResult<Object> object) {
        fragment.dismissProgress();
        if (object.code == 0) {
            fragment.showToast(fragment.getString(R.string.revoke_success));
        } else {
            // A nonzero code still removes the report from the shared unapproved list by id, which
            // posts a list-changed event. With code 0, the list is not changed here.
            fragment.showToast(fragment.getString(R.string.other_invoke_report));
            UnApproveManager.getInstance().removeReport(data.id);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        fragment.dismissProgress();
        fragment.showToast(fragment.getString(R.string.revoke_fail));
    }
}
