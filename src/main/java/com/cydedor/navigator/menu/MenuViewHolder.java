/*
 * Holds the icon and title views of one menu row, looked up once when the row is created, and
 * fills them from a MenuItem's resource ids on each bind.
 */
package com.cydedor.navigator.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydedor.navigator.base.ViewHolder;
import com.cydedor.resources.Ids;

/** 主菜单的显示项 */
public final class MenuViewHolder extends ViewHolder {

    final MenuAdapter adapter;
    ImageView iconView;
    TextView titleView;

    public MenuViewHolder(MenuAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        iconView = (ImageView) itemView.findViewById(Ids.menuItemIcon);
        titleView = (TextView) itemView.findViewById(Ids.menuItemTitle);
    }

    @Override public final void bind(Object data) {
        // Data must be a MenuItem; anything else throws ClassCastException.
        MenuItem item = (MenuItem) data;
        iconView.setImageResource(item.iconRes);
        titleView.setText(item.titleRes);
    }
}
