/*
 * On a click, sets AppFlags.enabled to false and then finishes the activity, so the flag has
 * changed before the activity closes.
 */
package com.cydedor.crewapproval.main;

import android.view.View;

import com.cydedor.crewapproval.AppFlags;

final class ExitClickListener implements View.OnClickListener {
  final MainActivity activity;

  ExitClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AppFlags.enabled = false;
    activity.finish();
  }
}
