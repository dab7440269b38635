/*
 * Immutable record of one pager tab. It holds the fragment class and arguments that TabsAdapter
 * uses to create the page, plus the tab's title.
 */
package com.cydedor.navigator.base;

import android.os.Bundle;

/**
 * Fragment模型
 */
final class FragmentTab {
    final Class<?> fragmentClass;
    final Bundle arguments;
    private final String title;

    FragmentTab(String title, Class<?> fragmentClass, Bundle bundle) {
        this.title = title;
        this.fragmentClass = fragmentClass;
        arguments = bundle;
    }
}
