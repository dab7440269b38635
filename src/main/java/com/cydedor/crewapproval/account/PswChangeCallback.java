/*
 * Turns the Retrofit reply to a password change into a ResultCallback outcome: only a body with
 * code 0 counts as success.
 */
package com.cydedor.crewapproval.account;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

public final class PswChangeCallback implements Callback<BaseResult<Object>> {
    /**
     * Stored, but neither method reads it.
     */
    final UserManager userManager;
    final ResultCallback callback;

    public PswChangeCallback(UserManager userManager, ResultCallback callback) {
        this.userManager = userManager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
        BaseResult result = response.body();
        if (result == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("UserManager", "changPassword result = null");
        } else if (result.code != 0) {
            callback.onFailure(new Throwable("code != OK code=" + result.code));
            Logger.logErrorTagged("UserManager", "changPassword code != OK code=" + result.code);
        } else {
            callback.onSuccess(result);
        }
    }

    @Override
    public final void onFailure(Call<BaseResult<Object>> call, Throwable e) {
        // Network or conversion errors are forwarded unchanged.
        callback.onFailure(e);
    }
}
