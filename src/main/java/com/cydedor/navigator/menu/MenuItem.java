/*
 * Holds the icon and title resource ids that MenuViewHolder shows for one menu row.
 */
package com.cydedor.navigator.menu;

/** 主菜单项的抽象表示 */
public final class MenuItem {
    public int iconRes;
    public int titleRes;
}
