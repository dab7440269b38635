/*
 * Binds LoginActivity's user-name and password fields by ID and wires the login button to
 * onLoginClick.
 */
package com.cydedor.crewapproval.account;

import android.view.View;

import butterknife.ButterKnife;

import com.cydedor.crewapproval.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userNameTxtId, "field 'mUserNameTxt'");
    target.mUserNameTxt = finder.castView(view, R.id.userNameTxtId, "field 'mUserNameTxt'");
    view = finder.findRequiredView(source, R.id.passwordTxtId, "field 'mPasswordTxt'");
    target.mPasswordTxt = finder.castView(view, R.id.passwordTxtId, "field 'mPasswordTxt'");
    view = finder.findRequiredView(source, R.id.loginBtnId, "method 'onLoginClick'");
    // The button is not stored on the activity. Its clicks go through LoginClickListener, which
    // debounces repeated taps before calling the activity.
    view.setOnClickListener(new LoginClickListener(this, target));
  }

  /**
   * Only the two fields are cleared; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.mUserNameTxt = null;
    target.mPasswordTxt = null;
  }
}
