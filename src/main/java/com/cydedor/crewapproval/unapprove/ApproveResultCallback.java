/*
 * Ends an approval request in the fragment. Both outcomes first dismiss the progress indicator, so
 * it is closed whether the request succeeds or fails, and then show either the approve_success or
 * the approve_fail toast.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class ApproveResultCallback implements ResultCallback<Integer> {
    final AddReportFragment fragment;

    ApproveResultCallback(final AddReportFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onSuccess(BaseResult<Integer> result) {
        this.fragment.dismissProgress();
        this.fragment.showToast(fragment.getString(R.string.approve_success));

    }

    @Override
    public final void onFailure(Throwable e) {
        this.fragment.dismissProgress();
        this.fragment.showToast(this.fragment.getString(R.string.approve_fail));
    }
}
