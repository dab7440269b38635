/*
 * Delivers the outcome of a statistics request back to CountFragment. Both paths first dismiss the
 * progress shown by requestStatistics; success hands the server list to showStatistics, and
 * failure shows a toast.
 */
package com.cydedor.crewapproval.count;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

final class CountRequestCallback implements ResultCallback<List<StatisticData>> {
    final CountFragment fragment;

    CountRequestCallback(CountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResult<List<StatisticData>> result) {
        fragment.dismissProgress();

        // showStatistics iterates result.data directly, so it must be non-null here.
        CountFragment.showStatistics(fragment, result.data);
    }

    @Override
    public final void onFailure(Throwable t) {
        fragment.dismissProgress();

        fragment.showToast(fragment.getString(R.string.request_fail));
    }
}
