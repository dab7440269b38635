/*
 * On a click, dismisses the activity's affirmDlg, logs out through UserManager and finishes the
 * activity, in that order, so the dialog closes first.
 */
package com.cydedor.crewapproval.main;

import android.view.View;

import com.cydedor.crewapproval.account.UserManager;

final class LogoutClickListener implements View.OnClickListener {
  final MainActivity activity;

  LogoutClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.affirmDlg.dismiss();
    UserManager.getInstance().logout();
    activity.finish();
  }
}
