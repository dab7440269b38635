/*
 * Bridges the Retrofit call that CrewInfoManager.getCrewCertiByName enqueues to the caller's
 * ResultCallback. It checks the reply in a fixed order: body, then code, then the first entry's
 * licence numbers.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

/**
 * Same null and code checks, plus a failure when there is no first entry or it has no license
 * numbers. onSuccess therefore always gets at least one number in that entry.
 */
final class CertiCheckByNameCallback implements Callback<BaseResult<List<CrewCertiCheckData>>> {
	final CrewInfoManager manager;
	/**
	 * A raw ResultCallback, so onSuccess receives the whole BaseResult with no generic check on
	 * its type.
	 */
	final ResultCallback callback;

	CertiCheckByNameCallback(CrewInfoManager manager, ResultCallback callback){
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Call<BaseResult<List<CrewCertiCheckData>>> call, Response<BaseResult<List<CrewCertiCheckData>>> response) {
        BaseResult<List<CrewCertiCheckData>> result = response.body();
        if(result == null){
        	callback.onFailure(new Throwable("result is null"));
			Logger.logErrorTagged("CrewInfoManager", "getCrewCertiDataByName result = null");
            return;
        }
        // Zero is the only success code; any other value is reported with that code in the
        // message.
        if(result.code != 0){
        	callback.onFailure(new Throwable("code != OK code=" + result.code));
        	Logger.logErrorTagged("CrewInfoManager", "getCrewCertiDataByName code != OK code=" + result.code);
            return;
        }
        List<CrewCertiCheckData> data = (List<CrewCertiCheckData>)result.data;
        // The checks short-circuit, so get(0) is reached only for a non-empty list, and only the
        // first entry is inspected while later entries pass through unchecked.
        if(data == null || data.isEmpty() || data.get(0).licenseNums == null || data.get(0).licenseNums.size() == 0){
        	// Unlike the other branches, this failure carries a Throwable with no message.
        	callback.onFailure(new Throwable());
			Logger.logErrorTagged("CrewInfoManager", "getCrewCertiDataByName 数据为空");
            return;
        }
        callback.onSuccess(result);
	}
	@Override
	public final void onFailure(Call<BaseResult<List<CrewCertiCheckData>>> call, Throwable tr) {
		callback.onFailure(tr);
	}
}
