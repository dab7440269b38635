/*
 * Closes the progress indicator after a list request. It shows a no-data toast when the returned
 * list is empty, and a request-failure toast when the request fails.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

final class NoDataCallback implements ResultCallback<List<ReportData>> {
    final UnApproveListFragment fragment;

    NoDataCallback(UnApproveListFragment f) {
        fragment = f;
    }

    @Override
    public final void onSuccess(BaseResult<List<ReportData>> listBaseResult) {
        fragment.dismissProgress();
        // Only the size of the returned list is checked. The rows themselves are not handled in
        // this callback.
        if ((listBaseResult).data.size() == 0) {
            fragment.showToast(fragment.getString(R.string.no_data));
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        fragment.dismissProgress();
        fragment.showToast(fragment.getString(R.string.request_fail));
    }
}
