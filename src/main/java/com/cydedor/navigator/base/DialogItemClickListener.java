/*
 * Handles a choice in the long-press dialog. It reports the remembered row and the chosen entry to
 * onDialogItemSelected, then removes the dialog.
 */
package com.cydedor.navigator.base;

import android.view.View;
import android.widget.AdapterView;

final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    final BaseListFragment fragment;

    DialogItemClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListItemLongClickListener stored this row when it opened the dialog.
        int pos = fragment.selectedPosition;
        fragment.onDialogItemSelected(pos, position);
        fragment.getFragmentManager().beginTransaction().remove(fragment.listDialog).commit();
    }
}
