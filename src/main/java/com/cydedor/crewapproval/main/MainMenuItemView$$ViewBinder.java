/*
 * Binds MainMenuItemView's icon, label and background layout fields to their views by id and nulls
 * them on unbind. findRequiredView fails if the inflated layout lacks any of the three ids.
 */
package com.cydedor.crewapproval.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cydedor.crewapproval.R;

public class MainMenuItemView$$ViewBinder<T extends MainMenuItemView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // source is the menu item view, as passed by ButterKnife.bind in MainMenuItemView's
    // constructor.
    view = finder.findRequiredView(source, R.id.imageViewId, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageViewId, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.textViewId, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textViewId, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.backLayoutId, "field 'mBackLayout'");
    target.mBackLayout = finder.castView(view, R.id.backLayoutId, "field 'mBackLayout'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mBackLayout = null;
  }
}
