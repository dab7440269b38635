/*
 * Bridges ListView row clicks to BaseListFragment.onItemSelected; the clicked view and row id go
 * unused.
 */
package com.cydedor.navigator.base;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final BaseListFragment fragment;

    ListItemClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hands the clicked position to the fragment's hook.
        fragment.onItemSelected(position);
    }
}
