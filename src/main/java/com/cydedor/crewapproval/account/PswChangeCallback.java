package com.cydedor.crewapproval.account;

import a.ax;

import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

public final class PswChangeCallback implements a.k<BaseResult<Object>> {
    final UserManager userManager;
    final ResultCallback callback;

    public PswChangeCallback(UserManager userManager, ResultCallback callback) {
        this.userManager = userManager;
        this.callback = callback;
    }

    @Override
    public final void a(ax<BaseResult<Object>> response) {
        BaseResult result = response.a;
        if (result == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("UserManager", "changPassword result = null");
        } else if (result.code != 0) {
            // The failure message carries the server code for the caller to show or log.
            callback.onFailure(new Throwable("code != OK code=" + result.code));
            Logger.logErrorTagged("UserManager", "changPassword code != OK code=" + result.code);
        } else {
            callback.onSuccess(result);
        }
    }

    @Override
    public final void a(Throwable e) {
        callback.onFailure(e);
    }
}
