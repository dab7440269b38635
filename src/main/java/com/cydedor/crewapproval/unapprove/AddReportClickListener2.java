/*
 * Routes clicks on bound views to AddReportFragment.onClick, through a listener base class that
 * drops repeated clicks arriving in quick succession.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddReportClickListener2 extends DebouncingOnClickListener {
  final AddReportFragment$$ViewBinder binder;

  final AddReportFragment fragment;

  AddReportClickListener2(AddReportFragment$$ViewBinder binder, AddReportFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // The clicked view is passed on unchanged, so onClick can tell the bound views apart.
    fragment.onClick(view);
  }
}
