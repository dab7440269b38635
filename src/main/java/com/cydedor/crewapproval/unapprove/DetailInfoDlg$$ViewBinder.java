/*
 * Binds DetailInfoDlg's title, list and container views from the layout by id, and clears them on
 * unbind. Each lookup is required, so a missing id fails during bind with a message naming the
 * field.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cydedor.crewapproval.R;

public class DetailInfoDlg$$ViewBinder<T extends DetailInfoDlg> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTxtId, "field 'mTitleTxt'");
    target.mTitleTxt = finder.castView(view, R.id.titleTxtId, "field 'mTitleTxt'");
    view = finder.findRequiredView(source, R.id.listViewId, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listViewId, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.containerLayoutId, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.containerLayoutId, "field 'mContainerLayout'");
  }

  /**
   * Nulls all three fields, so the views must not be used again until the next bind.
   */
  @Override public void unbind(T target) {
    target.mTitleTxt = null;
    target.mListView = null;
    target.mContainerLayout = null;
  }
}
