package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

/**
 * Passes the OperatorCertificateData query result on. A null result or a non-zero code is reported
 * as failure, and code 0 as success.
 */
final class OperatorCertificateCallback implements a.k<BaseResult<OperatorCertificateData>>{

    final TimeExpireManager timeExpireManager;
    final ResultCallback callback;

    OperatorCertificateCallback(TimeExpireManager timeExpireManager, ResultCallback callback) {
        this.timeExpireManager = timeExpireManager;
        this.callback = callback;
    }

    /**
     * On success the whole BaseResult is forwarded, not only its data.
     */
    @Override
    public final void a(a.ax<BaseResult<OperatorCertificateData>> response) {
        BaseResult<OperatorCertificateData> result = response.a;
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
