/*
 * Adapts a debounced click to AddReportFragment: doClick passes the clicked view straight to the
 * fragment's onClick, and the debouncing base class filters repeat taps in quick succession.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final class AddReportClickListener extends DebouncingOnClickListener {
  final AddReportFragment$$ViewBinder binder;
  final AddReportFragment fragment;

  AddReportClickListener(AddReportFragment$$ViewBinder binder, AddReportFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public final void doClick(View view) {
    fragment.onClick(view);
  }
}
