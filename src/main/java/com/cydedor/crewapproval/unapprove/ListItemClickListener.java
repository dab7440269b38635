/*
 * Passes each item click from the bound list to UnApproveListFragment.onListItemClick, with the
 * same parent, view, position and row id arguments unchanged.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final UnApproveListFragment$$ViewBinder binder;
    final UnApproveListFragment fragment;

    ListItemClickListener(UnApproveListFragment$$ViewBinder binder, UnApproveListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onListItemClick(parent, view, position, id);
    }
}
