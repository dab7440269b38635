/*
 * Handles login button clicks by forwarding each accepted click to onLoginClick;
 * DebouncingOnClickListener drops further clicks until its posted re-enable runs.
 */
package com.cydedor.crewapproval.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onLoginClick();
    }
}
