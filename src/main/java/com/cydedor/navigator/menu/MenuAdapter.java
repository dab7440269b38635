/*
 * Plugs the menu into the shared ViewHolderAdapter by supplying the row layout and a factory that
 * wraps each inflated row in a MenuViewHolder tied to this adapter.
 */
package com.cydedor.navigator.menu;

import android.view.View;

import com.cydedor.navigator.base.ViewHolder;
import com.cydedor.navigator.base.ViewHolderAdapter;
import com.cydedor.resources.LayoutRes;

/** 用于填充主菜单 */
public final class MenuAdapter extends ViewHolderAdapter<MenuItem> {
    @Override protected final int getLayoutId() {
        return LayoutRes.menuItem;
    }

    @Override protected final ViewHolder<MenuItem> createViewHolder(View itemView) {
        return new MenuViewHolder(this, itemView);
    }
}
