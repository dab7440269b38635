/*
 * Confirm-button listener for BaseDlgFragment. It calls onCloseClick so subclasses can replace the
 * default dismiss.
 */
package com.cydedor.navigator.base;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final BaseDlgFragment fragment;

    CloseClickListener(BaseDlgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onCloseClick(v);
    }
}
