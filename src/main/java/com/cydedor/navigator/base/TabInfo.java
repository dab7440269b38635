package com.cydedor.navigator.base;

import android.os.Bundle;

public final class TabInfo {
    /**
     * Must equal the tab's position in the order createTabs returns.
     */
    int index;
    String title;
    int iconResId;
    int selectedIconResId;
    int extraResId;
    Class<?> fragmentClass;
    Bundle arguments;
}
