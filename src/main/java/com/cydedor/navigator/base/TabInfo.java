/*
 * Describes one tab returned from createTabs. BaseTabFragment copies its fields into TabsAdapter
 * and NaviBar.
 */
package com.cydedor.navigator.base;

import android.os.Bundle;

public final class TabInfo {
    public int index;
    public String title;
    public int iconResId;
    public int selectedIconResId;
    public int extraResId;
    public Class<?> fragmentClass;
    public Bundle arguments;
}
