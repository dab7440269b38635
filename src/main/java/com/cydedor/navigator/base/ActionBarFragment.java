/*
 * Builds each subclass's screen from one shared layout that has an action bar and a content slot.
 * The view from createContentView goes into the slot, and the bar's right button is wired to go
 * back.
 */
package com.cydedor.navigator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;
import com.cydedor.navigator.widget.MyActionBar;

public abstract class ActionBarFragment extends BaseFragment {
    /**
     * Package-visible so BaseListFragment and BaseTabFragment can add items to it in
     * onViewCreated. It is null until onCreateView has run.
     */
    MyActionBar actionBar;
    private ViewGroup contentContainer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.actionBarFragment, null);
        contentContainer = (ViewGroup) rootView.findViewById(Ids.contentContainerId);
        View contentView = createContentView();
        contentContainer.addView(contentView);
        actionBar = (MyActionBar) rootView.findViewById(Ids.actionBarId);
        actionBar.rightClickListener = new BackClickListener(this);
        return rootView;
    }

    /**
     * 创建内容视图
     *
     * @return view
     */
    protected abstract View createContentView();
}
