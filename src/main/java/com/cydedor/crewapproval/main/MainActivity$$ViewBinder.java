/*
 * Binds MainActivity's annotated view fields to the views with matching ids and attaches click
 * listeners to the four menu views; unbind clears the fields. findRequiredView fails when an id is
 * missing, and castView casts the view to the field's type. The string arguments only name the
 * field or method for error messages.
 */
package com.cydedor.crewapproval.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cydedor.crewapproval.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local view is reused for each lookup: each id is found, cast into its field and, for
    // menu items, given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.detailFragmentContainerId, "field 'mDetailContainer'");
    target.mDetailContainer = finder.castView(view, R.id.detailFragmentContainerId, "field 'mDetailContainer'");
    view = finder.findRequiredView(source, R.id.unsignMenuId, "field 'mUnsignMenu' and method 'onClickUnsignMenu'");
    target.mUnsignMenu = finder.castView(view, R.id.unsignMenuId, "field 'mUnsignMenu'");
    // The listener goes on the found view itself, so clicks come from the same view that is stored
    // in mUnsignMenu.
    view.setOnClickListener(new UnsignMenuListener(this, target));
    view = finder.findRequiredView(source, R.id.reportListMenuId, "field 'mReportListMenu' and method 'onClickReportListMenu'");
    target.mReportListMenu = finder.castView(view, R.id.reportListMenuId, "field 'mReportListMenu'");
    view.setOnClickListener(new ReportListMenuListener(this, target));
    view = finder.findRequiredView(source, R.id.countMenuId, "field 'mCountMenu' and method 'onClickCountMenu'");
    target.mCountMenu = finder.castView(view, R.id.countMenuId, "field 'mCountMenu'");
    view.setOnClickListener(new CountMenuListener(this, target));
    view = finder.findRequiredView(source, R.id.setMenuId, "field 'mSetMenu' and method 'onClickSetMenu'");
    target.mSetMenu = finder.castView(view, R.id.setMenuId, "field 'mSetMenu'");
    view.setOnClickListener(new SetMenuListener(this, target));
    view = finder.findRequiredView(source, R.id.versionTxtId, "field 'mVersionTxt'");
    target.mVersionTxt = finder.castView(view, R.id.versionTxtId, "field 'mVersionTxt'");
    view = finder.findRequiredView(source, R.id.titleViewId, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.titleViewId, "field 'mTitleView'");
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mDetailContainer = null;
    target.mUnsignMenu = null;
    target.mReportListMenu = null;
    target.mCountMenu = null;
    target.mSetMenu = null;
    target.mVersionTxt = null;
    target.mTitleView = null;
  }
}
