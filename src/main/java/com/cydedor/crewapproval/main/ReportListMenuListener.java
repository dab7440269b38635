/*
 * Connects a view's click to MainActivity.onClickReportListMenu; the ButterKnife base class calls
 * doClick only for clicks that survive its debouncing of rapid repeats.
 */
package com.cydedor.crewapproval.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ReportListMenuListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;

  final MainActivity activity;

  ReportListMenuListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickReportListMenu();
  }
}
