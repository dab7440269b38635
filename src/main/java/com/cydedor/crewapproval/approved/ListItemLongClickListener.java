/*
 * Forwards item long-clicks to ApprovedListFragment.onItemLongClick and returns its result
 * unchanged. Returning true consumes the long press, so no normal item click follows it.
 */
package com.cydedor.crewapproval.approved;

import android.view.View;
import android.widget.AdapterView;

final class ListItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
    final ApprovedListFragment$$ViewBinder binder;
    final ApprovedListFragment fragment;

    ListItemLongClickListener(ApprovedListFragment$$ViewBinder approvedListFragment$$ViewBinder, ApprovedListFragment approvedListFragment) {
        binder = approvedListFragment$$ViewBinder;
        fragment = approvedListFragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The fragment's boolean decides whether the event is consumed.
        return fragment.onItemLongClick(adapterview, view, i, l);
    }
}
