/*
 * Wraps a view so its clicks reach an OnViewClickListener. The listener is read at click time, so
 * it can be assigned or replaced after construction.
 */
package com.cydedor.navigator.base;

import android.view.View;

public final class ClickableHolder {
    // 视图
    View view;

    public int position = 0;

    // 事件监听
    public OnViewClickListener listener;

    public ClickableHolder(View view) {
        this.view = view;
        this.view.setOnClickListener(new ClickHandler(this));
    }
}
