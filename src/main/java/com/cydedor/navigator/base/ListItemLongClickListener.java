/*
 * Opens the long-press dialog for a row of BaseListFragment. The dialog lists longPressItems, and
 * the row is remembered so the dialog's choice can be reported against it.
 */
package com.cydedor.navigator.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class ListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final BaseListFragment fragment;

    ListItemLongClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final String[] items = fragment.longPressItems;
        // Returning true consumes the long press even when there are no entries, so no regular
        // click follows it.
        if (items == null) return true;
        // One dialog per fragment is created lazily and reused; only its arguments change from
        // press to press.
        if (fragment.listDialog == null) {
            fragment.listDialog = new ListDialogFragment();
            fragment.listDialog.itemClickListener = fragment.dialogItemClickListener;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArray("key_data", items);
        fragment.listDialog.setArguments(bundle);
        fragment.selectedPosition = position;
        fragment.listDialog.show(fragment.getFragmentManager(), "ListDialogFragment");
        return true;
    }
}
