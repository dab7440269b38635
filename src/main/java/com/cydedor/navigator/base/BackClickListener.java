/*
 * Forwards clicks on the action bar's right button to the hosting activity's onBackPressed, the
 * same path as the system back key.
 */
package com.cydedor.navigator.base;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ActionBarFragment fragment;

    BackClickListener(ActionBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
