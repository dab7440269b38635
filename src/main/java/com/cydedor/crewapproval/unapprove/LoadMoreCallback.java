/*
 * Ends a request for more rows of the unapproved list. Both success and failure clear the list
 * view's loading state. On success the list jumps to its last row, and a page with no rows tells
 * the user that all data is loaded.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

final class LoadMoreCallback implements ResultCallback<List<ReportData>> {
    final UnApproveListFragment fragment;

    LoadMoreCallback(UnApproveListFragment f) {
        fragment = f;
    }

    @Override
    public final void onSuccess(BaseResult<List<ReportData>> listBaseResult) {
        fragment.mListView.finishLoading();
        // Selects the last adapter position. For example, 60 rows selects position 59, and an
        // empty adapter passes -1.
        fragment.mListView.setSelection(fragment.adapter.getCount() - 1);
        if (listBaseResult.data.size() == 0) {
            fragment.showToast(fragment.getString(R.string.load_all_data));
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        fragment.showToast(fragment.getString(R.string.request_fail));
        fragment.mListView.finishLoading();
    }
}
