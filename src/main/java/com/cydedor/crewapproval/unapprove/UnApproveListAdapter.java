/*
 * Adapter for unapproved report rows. It supplies the row layout and wraps each row view in an
 * UnApproveViewHolder, whose buttons send clicks to the listener field.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.navigator.base.ViewHolder;
import com.cydedor.navigator.base.ViewHolderAdapter;

public final class UnApproveListAdapter extends ViewHolderAdapter<ReportData> {
    /**
     * May stay null. The row button listeners check for null and ignore clicks in that case.
     */
    ReportActionListener listener;

    @Override
    protected final int getLayoutId() {
        return R.layout.unapprove_list_adapter;
    }

    @Override
    protected final ViewHolder createViewHolder(View view) {
        return new UnApproveViewHolder(this, view);
    }
}
