/*
 * Sends each debounced click on its view to MainActivity.onClickSetMenu on the activity passed in
 * at construction, with ButterKnife's base class dropping quick repeats.
 */
package com.cydedor.crewapproval.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SetMenuListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;

  final MainActivity activity;

  SetMenuListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickSetMenu();
  }
}
