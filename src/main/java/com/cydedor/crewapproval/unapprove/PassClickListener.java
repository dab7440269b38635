/*
 * Handles the pass button of a list row by passing the report stored in that button's tag to the
 * adapter's ReportActionListener.onPass.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import com.cydedor.crewapproval.approved.ReportData;

final class PassClickListener implements View.OnClickListener {
    final UnApproveViewHolder holder;
    final UnApproveListAdapter adapter;

    PassClickListener(UnApproveViewHolder holder, final UnApproveListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // With no listener registered on the adapter, the click does nothing.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onPass((ReportData) holder.passButton.getTag());
        }
    }
}
