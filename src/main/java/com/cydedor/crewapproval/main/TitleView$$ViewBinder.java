/*
 * Binds a TitleView's four child views to its fields by id and attaches the logout item's click
 * listener. Each lookup goes through findRequiredView, which fails with the given description when
 * the id is absent from the source, and castView converts the view to the field's type. unbind
 * sets the same four fields back to null.
 */
package com.cydedor.crewapproval.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cydedor.crewapproval.R;

public class TitleView$$ViewBinder<T extends TitleView> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.logoutMenuId, "field 'mLogoutMenu' and method 'onClick'");
        target.mLogoutMenu = finder.castView(view, R.id.logoutMenuId, "field 'mLogoutMenu'");
        // Clicks on the logout item reach TitleView.onClick through a debouncing listener.
        view.setOnClickListener(new TitleViewClickListener(this, target));
        view = finder.findRequiredView(source, R.id.nameTxtId, "field 'mNameTxt'");
        target.mNameTxt = finder.castView(view, R.id.nameTxtId, "field 'mNameTxt'");
        view = finder.findRequiredView(source, R.id.areaTxtId, "field 'mAreaTxt'");
        target.mAreaTxt = finder.castView(view, R.id.areaTxtId, "field 'mAreaTxt'");
        view = finder.findRequiredView(source, R.id.titleId, "field 'mTitleTxt'");
        target.mTitleTxt = finder.castView(view, R.id.titleId, "field 'mTitleTxt'");
    }

    @Override public void unbind(T target) {
        target.mLogoutMenu = null;
        target.mNameTxt = null;
        target.mAreaTxt = null;
        target.mTitleTxt = null;
    }
}
