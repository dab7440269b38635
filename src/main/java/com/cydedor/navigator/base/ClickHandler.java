/*
 * Listener behind each ClickableHolder. It passes the holder to the holder's current listener and
 * ignores the click while no listener is set.
 */
package com.cydedor.navigator.base;

import android.view.View;

final class ClickHandler implements View.OnClickListener {
    final ClickableHolder holder;

    ClickHandler(ClickableHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.listener != null) holder.listener.onViewClick(holder);
    }
}
