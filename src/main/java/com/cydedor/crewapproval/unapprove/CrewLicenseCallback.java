/*
 * Adapts Retrofit's callback for a list of crew competence certificates to the app's
 * ResultCallback. Callers then see one success path and one failure path, whether the problem is
 * transport, an empty body or a server error code.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

import java.util.List;

/**
 * Passes the crew licence query result on to the callback, treating a null result or a non-zero code as failure.
 */
final class CrewLicenseCallback implements Callback<BaseResult<List<CrewCompetenceCertificateData>>> {

    final CrewInfoManager crewInfoManager;
    final ResultCallback callback;

    CrewLicenseCallback(CrewInfoManager crewInfoManager, ResultCallback callback) {
        this.crewInfoManager = crewInfoManager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<BaseResult<List<CrewCompetenceCertificateData>>> call, Response<BaseResult<List<CrewCompetenceCertificateData>>> response) {
        // Retrofit returns a null body for non-2xx HTTP responses as well as for an empty reply,
        // so this check also catches HTTP errors.
        BaseResult<List<CrewCompetenceCertificateData>> result = response.body();
        if (result == null) {
            // The callback is told before the error is logged, and the Throwable carries only a
            // message with no cause.
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("CrewInfoManager", "getCrewLicenseDeadTime result = null");
        } else {
            // Code 0 is the only value treated as success; for example, a result with code 3 ends
            // in onFailure with the message "code != OK code=3".
            if (result.code != 0) {
                callback.onFailure(new Throwable("code != OK code=" + result.code));
                Logger.logErrorTagged("CrewInfoManager", "getCrewLicenseDeadTime code != OK code=" + result.code);
            } else {
                // The whole BaseResult is passed on, not just its list, so the receiver still has
                // the code alongside the data.
                callback.onSuccess(result);
            }
        }
    }

    @Override
    public final void onFailure(Call<BaseResult<List<CrewCompetenceCertificateData>>> call, Throwable e) {
        // Network and response-conversion errors from Retrofit reach the caller unchanged and are
        // not logged here.
        callback.onFailure(e);
    }
}
