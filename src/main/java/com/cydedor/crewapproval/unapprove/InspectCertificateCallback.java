/*
 * Turns the Retrofit outcome of an inspection certificate request into a call on ResultCallback. A
 * present body with code 0 goes to onSuccess as the whole BaseResult; everything else goes to
 * onFailure. The two server-side failures are also logged under the CrewInfoManager tag.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

final class InspectCertificateCallback implements Callback<BaseResult<InspectCertificateData>> {

    final CrewInfoManager crewInfoManager;
    final ResultCallback callback;

    InspectCertificateCallback(CrewInfoManager crewInfoManager, ResultCallback callback) {
        this.crewInfoManager = crewInfoManager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<BaseResult<InspectCertificateData>> call, Response<BaseResult<InspectCertificateData>> response) {
        BaseResult<InspectCertificateData> result = response.body();
        // In Retrofit, a null body also results from non-2xx HTTP responses, not only from an
        // empty reply.
        if (result == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("CrewInfoManager", "getInspectCertificateInfo result = null");
        } else {
            // Any non-zero code fails; for example, code 5 gives the message "code != OK code=5".
            if (result.code != 0) {
                callback.onFailure(new Throwable("code != OK code=" + result.code));
                Logger.logErrorTagged("CrewInfoManager", "getInspectCertificateInfo code != OK code=" + result.code);
            } else {
                callback.onSuccess(result);
            }
        }
    }

    @Override
    public final void onFailure(Call<BaseResult<InspectCertificateData>> call, Throwable e) {
        // Transport and parsing errors pass through without being logged.
        callback.onFailure(e);
    }
}
