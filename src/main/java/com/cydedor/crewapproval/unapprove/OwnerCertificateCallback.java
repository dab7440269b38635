package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

/**
 * Passes the OwnerCertificateData query result on. A null result or a non-zero code is reported as
 * failure, and code 0 as success.
 */
final class OwnerCertificateCallback implements  a.k<BaseResult<OwnerCertificateData>>{

    final TimeExpireManager timeExpireManager;
    final ResultCallback callback;

    OwnerCertificateCallback(TimeExpireManager timeExpireManager, ResultCallback callback) {
        this.timeExpireManager = timeExpireManager;
        this.callback = callback;
    }

    /**
     * On success the whole BaseResult is forwarded, not only its data.
     */
    @Override
    public final void a(a.ax<BaseResult<OwnerCertificateData>> response) {
        BaseResult<OwnerCertificateData> result = response.a;
        if (result == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("TimeExpireManager", "getOwnerCertificateInfo result = null");
        } else {
            if (result.code != 0) {
                callback.onFailure(new Throwable("code != OK code=" + result.code));
                Logger.logErrorTagged("TimeExpireManager", "getOwnerCertificateInfo code != OK code=" + result.code);
            } else {
                callback.onSuccess(result);
            }
        }
    }

    /**
     * The throwable is forwarded as is, with no log line.
     */
    @Override
    public final void a(Throwable e) {
        callback.onFailure(e);
    }
}
