/*
 * Handles the result of loading one more page into the list fragment. On success it stops the
 * list's loading indicator, selects the last row and shows an all-data-loaded toast when the page
 * is empty. On failure it shows a request-failed toast and also stops loading.
 */
package com.cydedor.crewapproval.approved;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

final class ApprovedListCallback implements ResultCallback<List<ReportData>>
{
    final ApprovedListFragment fragment;

    ApprovedListCallback(ApprovedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResult<List<ReportData>> result)
    {
        fragment.mListView.finishLoading();
        // Selects the final row by index; with 3 rows that is index 2.
        fragment.mListView.setSelection(fragment.adapter.getCount() - 1);
        if (result.data.size() == 0) fragment.showToast(fragment.getString(R.string.load_all_data));
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        fragment.showToast(fragment.getString(R.string.request_fail));
        fragment.mListView.finishLoading();
    }
}
