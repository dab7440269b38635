/*
 * Menu-icon handler for BaseListFragment. It shows the fragment's items in a popup anchored below
 * the tapped view, and choices go to dialogClickListener.
 */
package com.cydedor.navigator.base;

import com.cydedor.navigator.widget.SelectPopupWindow;

final class DropDownShowListener implements OnViewClickListener {
    final BaseListFragment fragment;

    DropDownShowListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(ClickableHolder holder) {
        final String[] items = fragment.items;
        // No popup appears when the subclass has set no menu items.
        if (items == null) return;
        final SelectPopupWindow popupWindow = new SelectPopupWindow(fragment.getActivity(), holder.view, items,
                fragment.dialogClickListener);
        popupWindow.showAsDropDown(holder.view);
    }
}
