/*
 * Confirm action of the revoke dialog. It closes the fragment's affirmDialog first, then asks the
 * fragment to revoke the report captured when this listener was built.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import com.cydedor.crewapproval.approved.ReportData;

final class RevokeConfirmListener implements View.OnClickListener {
    final UnApproveListFragment fragment;
    final ReportData data;

    RevokeConfirmListener(UnApproveListFragment fragment, ReportData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        fragment.affirmDialog.dismiss();
        fragment.revokeReport(data);
    }
}
