/*
 * Passes a debounced click, with the clicked view, to TitleView.onClick, which checks the view id
 * before notifying the logout listener.
 */
package com.cydedor.crewapproval.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TitleViewClickListener extends DebouncingOnClickListener {
  final TitleView$$ViewBinder binder;

  final TitleView view;

  TitleViewClickListener(TitleView$$ViewBinder binder, TitleView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public final void doClick(View clicked) {
    view.onClick(clicked);
  }
}
