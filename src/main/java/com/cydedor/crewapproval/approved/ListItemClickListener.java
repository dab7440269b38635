/*
 * Forwards item clicks from an AdapterView to ApprovedListFragment.onListItemClick with the same
 * four arguments: the adapter view, the row view, the row's position and its row id.
 */
package com.cydedor.crewapproval.approved;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ApprovedListFragment$$ViewBinder binder;
    final ApprovedListFragment fragment;

    ListItemClickListener(ApprovedListFragment$$ViewBinder approvedListFragment$$ViewBinder, ApprovedListFragment approvedListFragment) {
        binder = approvedListFragment$$ViewBinder;
        fragment = approvedListFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The position counts from the first row the adapter view holds.
        fragment.onListItemClick(adapterview, view, i, l);
    }
}
