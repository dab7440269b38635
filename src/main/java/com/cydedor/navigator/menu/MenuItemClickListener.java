/*
 * Handles a tap on a drawer menu row: it marks the row checked, closes the drawer and reports the
 * position to the host activity, skipping each step while its fragment field is null.
 */
package com.cydedor.navigator.menu;

import android.view.View;
import android.widget.AdapterView;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final BaseMenuFragment fragment;

    MenuItemClickListener(BaseMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.listView != null) {
            fragment.listView.setItemChecked(position, true);
        }
        if (fragment.drawerLayout != null) {
            fragment.drawerLayout.closeDrawer(fragment.drawerView);
        }
        if (fragment.callbacks != null) {
            fragment.callbacks.onNavigationDrawerItemSelected(position);
        }
    }
}
