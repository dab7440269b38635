/*
 * Cancel-button listener for BaseDlgFragment. It dismisses the dialog directly and offers no hook
 * for subclasses.
 */
package com.cydedor.navigator.base;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final BaseDlgFragment fragment;

    DismissClickListener(BaseDlgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
    }
}
