/*
 * Adapts the Retrofit reply carrying a crew competence certificate to a ResultCallback. An absent
 * body or a nonzero code is logged under the CrewInfoManager tag and reported as a failure;
 * otherwise the whole result goes to onSuccess.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class CompetenceCertCallback implements Callback<BaseResult<CrewCompetenceCertificateData>> {
	final CrewInfoManager manager;
	final ResultCallback callback;

	CompetenceCertCallback(CrewInfoManager manager, ResultCallback callback){
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Call<BaseResult<CrewCompetenceCertificateData>> call, Response<BaseResult<CrewCompetenceCertificateData>> response) {
        BaseResult<CrewCompetenceCertificateData> result = response.body();
        if(result == null){
        	callback.onFailure(new Throwable("result is null"));
			Logger.logErrorTagged("CrewInfoManager", "getCrewCertificateByLicenseNum result = null");
            return;
        }
        if(result.code != 0){
        	callback.onFailure(new Throwable("code != OK code=" + result.code));
        	Logger.logErrorTagged("CrewInfoManager", "getCrewCertificateByLicenseNum code != OK code=" + result.code);
            return;
        }
        // result.data is not checked here, so onSuccess can receive a null certificate when the
        // server sends code 0 without data.
        callback.onSuccess(result);
	}
	@Override
	public final void onFailure(Call<BaseResult<CrewCompetenceCertificateData>> call, Throwable tr) {
		callback.onFailure(tr);
	}
}
