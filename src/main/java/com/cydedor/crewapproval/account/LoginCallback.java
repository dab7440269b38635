/*
 * Updates the login screen once the reply has been processed: it dismisses the progress dialog in
 * every case, then shows a toast chosen by the result code.
 */
package com.cydedor.crewapproval.account;

import android.content.Context;
import android.content.Intent;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.main.MainActivity;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class LoginCallback implements ResultCallback<UserData> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(BaseResult<UserData> result) {
        activity.dismissProgress();
        // Code 0 opens MainActivity without finishing this activity. Code 4 shows psw_error, and
        // any other code or a transport failure shows login_fail.
        if (result.code == 0) {
            activity.showToast(activity.getString(R.string.login_success));
            Context context = activity;
            context.startActivity(new Intent(context, MainActivity.class));
        } else if (result.code == 4) {
            activity.showToast(activity.getString(R.string.psw_error));
        } else {
            activity.showToast(activity.getString(R.string.login_fail));
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        activity.dismissProgress();
        activity.showToast(activity.getString(R.string.login_fail));
    }
}
