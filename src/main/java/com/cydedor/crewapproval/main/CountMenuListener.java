/*
 * Relays a click on its bound view to MainActivity.onClickCountMenu, after ButterKnife's
 * debouncing base class has filtered out rapid repeated clicks.
 */
package com.cydedor.crewapproval.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CountMenuListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;

  final MainActivity activity;

  CountMenuListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickCountMenu();
  }
}
