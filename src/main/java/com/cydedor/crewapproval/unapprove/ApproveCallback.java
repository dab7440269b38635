/*
 * Handles the server reply to an approval sent from the detail fragment. The progress indicator
 * closes on both success and failure, and a toast reports the outcome. The back stack is popped
 * only when a reply arrives.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class ApproveCallback implements ResultCallback<Object> {
    final UnApproveDetailFragment fragment;

    ApproveCallback(UnApproveDetailFragment f) {
        fragment = f;
    }

    @Override
    public final void onSuccess(BaseResult<Object> object) {
        fragment.dismissProgress();
        // Code 0 means the approval went through. Any other code shows a different message, and
        // the screen still closes.
        if (object.code == 0) {
            fragment.showToast(fragment.getString(R.string.approve_success));
        } else {
            fragment.showToast(fragment.getString(R.string.other_approval_report));
        }
        fragment.getFragmentManager().popBackStack();
    }

    @Override
    public final void onFailure(Throwable t) {
        fragment.dismissProgress();
        fragment.showToast(fragment.getString(R.string.approve_fail));
    }
}
