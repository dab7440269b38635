/*
 * Handles the result of a list refresh. Both outcomes first close the fragment's progress dialog.
 * Success then shows a no-data toast only when the returned list is empty, and failure shows a
 * request-failed toast.
 */
package com.cydedor.crewapproval.approved;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

final class ApprovedListRefreshCallback implements ResultCallback<List<ReportData>>
{
    final ApprovedListFragment fragment;

    ApprovedListRefreshCallback(ApprovedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResult<List<ReportData>> result)
    {
        // Dismissed before any toast, so the dialog does not stay up on either path.
        fragment.dismissProgress();
        if (result.data.size() == 0) fragment.showToast(fragment.getString(R.string.no_data));
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        fragment.dismissProgress();
        fragment.showToast(fragment.getString(R.string.request_fail));
    }
}
