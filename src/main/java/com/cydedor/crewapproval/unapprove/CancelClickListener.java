/*
 * Handles the cancel button of a list row by passing the report stored in that button's tag to the
 * adapter's ReportActionListener.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import com.cydedor.crewapproval.approved.ReportData;

final class CancelClickListener implements View.OnClickListener {
    final UnApproveViewHolder holder;
    final UnApproveListAdapter adapter;


    CancelClickListener(UnApproveViewHolder holder, final UnApproveListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;

    }

    @Override
    public final void onClick(View view) {
        // With no listener registered on the adapter, the click does nothing.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCancel((ReportData) holder.cancelButton.getTag());
        }
    }
}
