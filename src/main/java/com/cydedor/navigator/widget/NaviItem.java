/*
 * Wraps one navigation bar entry: the constructor finds its icon and label inside the item view by
 * id. setActive switches the view's activated state and picks the icon from navBar.tagIds when
 * active or navBar.iconIds when not, keyed by the view's Integer tag. It then passes
 * navBar.selectedIconIds for that tag to setBadgeCount. The tag must be a non-null Integer with an
 * entry in each of the three lookups.
 */
package com.cydedor.navigator.widget;

import android.view.View;

import com.cydedor.resources.Ids;

public final class NaviItem
{

    final NaviBar navBar;
    public android.widget.ImageView icon;
    public android.widget.TextView label;
    public View view;

    public NaviItem(NaviBar navibar, View v)
    {
        super();
        navBar = navibar;

        view = v;
        icon = (android.widget.ImageView)v.findViewById(Ids.navi_item_icon);
        label = (android.widget.TextView)v.findViewById(Ids.navi_item_label);
    }

    public final void setBadgeCount(int n)
    {
        // A count of zero or less leaves the label as it is.
        if(n > 0) {
            label.setText(n);
        }
    }

    public final void setActive(boolean flag)
    {
        view.setActivated(flag);
        int viewId = ((Integer)view.getTag()).intValue();
        int iconId;
        if(flag) {
            iconId = ((Integer)navBar.tagIds.get(viewId)).intValue();
        } else {
            iconId = ((Integer)navBar.iconIds.get(viewId)).intValue();
        }
        icon.setImageResource(iconId);
        label.setSelected(flag);

        int badgeCount = ((Integer) navBar.selectedIconIds.get(viewId)).intValue();
        setBadgeCount(badgeCount);
    }
}
