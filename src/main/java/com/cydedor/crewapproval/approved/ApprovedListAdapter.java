/*
 * Adapter for the approved-report list: it supplies the row layout and creates one
 * ApprovedListViewHolder per row, passing itself so holders can reach the items and the click
 * listener.
 */
package com.cydedor.crewapproval.approved;

import android.view.View;

import com.cydedor.crewapproval.R;
import com.cydedor.navigator.base.ViewHolderAdapter;

public final class ApprovedListAdapter extends ViewHolderAdapter<ReportData>
{
    /**
     * Read when a look button is clicked; while it is null, look-button clicks do nothing.
     */
    View.OnClickListener itemClickListener;

    @Override
    protected final int getLayoutId()
    {
        return R.layout.approved_list_adapter;
    }

    @Override
    protected final com.cydedor.navigator.base.ViewHolder createViewHolder(View view)
    {
        return new ApprovedListViewHolder(this, view);
    }
}
