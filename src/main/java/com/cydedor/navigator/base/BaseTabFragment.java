/*
 * Action-bar fragment that pairs a NaviBar with a ViewPager. For each TabInfo from createTabs, it
 * registers a page with TabsAdapter and builds a matching bar item, so page order and item order
 * come from one list. TabsAdapter links the two: tapping an item turns the page, and swiping
 * selects the item.
 */
package com.cydedor.navigator.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.cydedor.resources.DrawableRes;
import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;
import com.cydedor.navigator.widget.NaviBar;
import com.cydedor.navigator.widget.NaviItem;

import java.util.List;

public abstract class BaseTabFragment extends ActionBarFragment implements View.OnTouchListener {
    TabsAdapter tabsAdapter;
    NaviBar naviBar;
    ViewPager viewPager;
    protected boolean scrollable = true;
    protected boolean enableMenu = false;
    private OnViewClickListener menuCallback = new TabMenuClickListener(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        naviBar = (NaviBar) view.findViewById(Ids.naviBarId);
        viewPager = (ViewPager) view.findViewById(Ids.viewPagerId);
        // Both flags are set before any item is built, and both are read again for each item
        // below.
        naviBar.showIndicator = false;
        naviBar.autoSelect = true;
        viewPager.setOnTouchListener(this);
        tabsAdapter = new TabsAdapter(this, naviBar, viewPager);
        for (TabInfo tabInfo : createTabs()) {
            // 添加页面及其导航项
            TabsAdapter adapter = tabsAdapter;
            String title = tabInfo.title;
            int index = tabInfo.index;
            int iconResId = tabInfo.iconResId;
            int selectedIconResId = tabInfo.selectedIconResId;
            int extraResId = tabInfo.extraResId;
            // The page is recorded only as a title, a class and arguments. Its fragment is created
            // when the pager first asks TabsAdapter for it.
            adapter.tabItems.add(new FragmentTab(title, tabInfo.fragmentClass, tabInfo.arguments));
            NaviBar bar = adapter.naviBar;
            // A width of 0 with weight 1 shares the bar's width evenly, so with three tabs each
            // item gets a third. The height of -1 is MATCH_PARENT.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0F);
            View itemView = NaviBar.inflate(bar.getContext(), LayoutRes.naviItem, null);
            // The item's tag holds its tab index, and the bar itself handles the item's clicks.
            itemView.setTag(Integer.valueOf(index));
            itemView.setOnClickListener(bar);
            bar.labels.add(title);
            bar.iconIds.add(Integer.valueOf(iconResId));
            bar.tagIds.add(Integer.valueOf(selectedIconResId));
            bar.selectedIconIds.add(Integer.valueOf(extraResId));
            NaviItem naviItem = new NaviItem(bar, itemView);
            naviItem.label.setText(title);
            naviItem.setActive(bar.selectedIndex == index);
            naviItem.icon.setImageResource(iconResId);
            if (iconResId > 0) {
                naviItem.label.setVisibility(View.GONE);
            } else {
                naviItem.label.setVisibility(View.VISIBLE);
            }
            naviItem.setBadgeCount(extraResId);
            // With showIndicator false and autoSelect true as set above, these two lines leave
            // each icon hidden and each label shown, whatever the iconResId test just chose.
            naviItem.icon.setVisibility(bar.showIndicator ? View.VISIBLE : View.GONE);
            naviItem.label.setVisibility(bar.autoSelect ? View.VISIBLE : View.GONE);
            // The item is inserted at tabInfo.index in both the list and the container. Indexes
            // must therefore run from 0 up to the current tab count; a larger index throws.
            bar.items.add(index, naviItem);
            bar.container.addView(naviItem.view, index, params);
            bar.tabCount++;
            // Notifying after each tab keeps the pager's count in step with tabItems as the list
            // grows.
            adapter.notifyDataSetChanged();
        }
        if (enableMenu) {
            actionBar.addItem(DrawableRes.menuIcon).listener = menuCallback;
        }
    }

    public abstract List<TabInfo> createTabs();

    // The pager gets touches only while the tabs are scrollable.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !scrollable;
    }
}
