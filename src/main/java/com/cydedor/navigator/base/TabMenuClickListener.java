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
        // getItem returns the adapter's cached instance for the current page, creating one if
        // needed.
        Fragment activeFragment = fragment.tabsAdapter.getItem(fragment.viewPager.getCurrentItem());
        // Only list pages have a menu; on other pages the click does nothing.
        if (activeFragment instanceof BaseListFragment) {
            BaseListFragment listFragment = (BaseListFragment) activeFragment;
            final String[] items = listFragment.items;
            if (items == null) return;
            final DialogInterface.OnClickListener listener = listFragment.dialogClickListener;
            final SelectPopupWindow popupWindow = new SelectPopupWindow(fragment.getActivity(), holder.view, items,
                    listener);
            popupWindow.showAsDropDown(holder.view);
        }
    }
}
