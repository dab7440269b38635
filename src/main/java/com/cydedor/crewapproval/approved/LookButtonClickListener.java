/*
 * Routes a row's look-button click to the adapter's shared itemClickListener, passing the holder's
 * button, whose tag holds the row's report; nothing happens while no listener is set.
 */
package com.cydedor.crewapproval.approved;

import android.view.View;

final class LookButtonClickListener implements View.OnClickListener
{
    final ApprovedListViewHolder holder;
    final ApprovedListAdapter adapter;

    LookButtonClickListener(ApprovedListViewHolder holder, ApprovedListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v)
    {
        if(holder.adapter.itemClickListener != null) {
            holder.adapter.itemClickListener.onClick(holder.lookButton);
        }
    }
}
