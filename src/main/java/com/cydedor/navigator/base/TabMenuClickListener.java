/*
 * Menu-icon handler for BaseTabFragment. If the page in front is a BaseListFragment, its items are
 * shown in a popup below the tapped view. Choices go to that page's dialogClickListener and so to
 * its onConfirm. Pages of any other type get no popup.
 */
package com.cydedor.navigator.base;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.cydedor.navigator.widget.SelectPopupWindow;

final class TabMenuClickListener implements OnViewClickListener {
    final BaseTabFragment fragment;

    TabMenuClickListener(BaseTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(ClickableHolder holder) {
        // instantiateItem returns the page the fragment manager shows at the current position, also
        // when the pages were restored after the activity was recreated.
        Fragment activeFragment = (Fragment) fragment.tabsAdapter.instantiateItem(fragment.viewPager, fragment.viewPager.getCurrentItem());
        if (activeFragment instanceof BaseListFragment) {
            BaseListFragment listFragment = (BaseListFragment) activeFragment;
            final String[] items = listFragment.items;
            // A list page without items shows nothing.
            if (items == null) return;
            final DialogInterface.OnClickListener listener = listFragment.dialogClickListener;
            final SelectPopupWindow popupWindow = new SelectPopupWindow(fragment.getActivity(), holder.view, items,
                    listener);
            popupWindow.showAsDropDown(holder.view);
        }
    }
}
