/*
 * Pager adapter that creates tab pages from FragmentTab entries in the owning fragment's child
 * fragment manager. It registers as the NaviBar's selection listener and as the pager's
 * page-change listener. As a result, a bar selection turns the pager and a swipe selects the
 * matching bar item.
 */
package com.cydedor.navigator.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.cydedor.navigator.widget.IntSelectListener;
import com.cydedor.navigator.widget.NaviBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选项卡适配器
 */
public class TabsAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, IntSelectListener {
    final NaviBar naviBar;
    final ArrayList<FragmentTab> tabItems = new ArrayList<FragmentTab>();
    private final Context context;
    /**
     * Pages created so far, keyed by position. FragmentPagerAdapter calls getItem only when its
     * manager holds no page for a position, so after a restore this map can be empty even though
     * pages exist.
     */
    private final HashMap<Integer, Fragment> fragments = new HashMap<>();
    private final ViewPager viewPager;

    public TabsAdapter(Fragment fragment, NaviBar naviBar, ViewPager viewPager) {
        super(fragment.getChildFragmentManager());
        context = fragment.getActivity();
        this.naviBar = naviBar;
        this.viewPager = viewPager;
        this.naviBar.listener = this;
        // The adapter is attached while tabItems is still empty; BaseTabFragment notifies it as
        // tabs are added.
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    public Fragment getItem(int i) {
        FragmentTab tab = tabItems.get(i);
        Fragment fragment = fragments.get(i);
        if (fragment == null) {
            fragment = Fragment.instantiate(context, tab.fragmentClass.getName(), tab.arguments);
            fragments.put(i, fragment);
        }
        return fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        naviBar.select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onIntSelected(int i) {
        viewPager.setCurrentItem(i);
    }
}
