/*
 * Hands the index of the chosen entry to BaseListFragment.onConfirm. DropDownShowListener and
 * TabMenuClickListener give this listener to SelectPopupWindow for menu choices.
 */
package com.cydedor.navigator.base;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final BaseListFragment fragment;

    DialogConfirmListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Forwards the chosen entry to the fragment's hook.
        fragment.onConfirm(which);
    }
}
