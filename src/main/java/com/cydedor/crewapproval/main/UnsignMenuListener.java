/*
 * Calls MainActivity.onClickUnsignMenu for each click that ButterKnife's debouncing base class
 * lets through, so rapid repeat taps are filtered out.
 */
package com.cydedor.crewapproval.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UnsignMenuListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;

  final MainActivity activity;

  UnsignMenuListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickUnsignMenu();
  }
}
