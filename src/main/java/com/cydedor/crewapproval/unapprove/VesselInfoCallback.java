/*
 * Validates the vessel info reply before it reaches the caller. An absent body, a nonzero code or
 * missing data each log under the CrewInfoManager tag and fail with their own message, so
 * onSuccess always receives a non-null VesselInfoData.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class VesselInfoCallback implements Callback<com.cydedor.crewapproval.web.BaseResult<VesselInfoData>> {
	final CrewInfoManager manager;
	final ResultCallback callback;

	VesselInfoCallback(CrewInfoManager manager, ResultCallback callback){
		this.manager = manager;
		this.callback = callback;
	}
	@Override
	public final void onResponse(Call<BaseResult<VesselInfoData>> call, Response<BaseResult<VesselInfoData>> response) {
        BaseResult<VesselInfoData> result = response.body();
        if(result == null){
        	callback.onFailure(new Throwable("result is null"));
			Logger.logErrorTagged("CrewInfoManager", "getVesselInfoByShipId result = null");
            return;
        }
        if(result.code != 0){
        	callback.onFailure(new Throwable("code != OK code=" + result.code));
        	Logger.logErrorTagged("CrewInfoManager", "getVesselInfoByShipId code != OK code=" + result.code);
            return;
        }
        // Log lines use the getVesselInfoByShipId label, although CrewInfoManager starts this
        // request from getVesselInfoByShipName, so search the logs by that label.
        if(result.data == null){
        	callback.onFailure(new Throwable("data is null"));
        	Logger.logErrorTagged("CrewInfoManager", "getVesselInfoByShipId data = null");
            return;
        }
        callback.onSuccess(result);
	}
	@Override
	public final void onFailure(Call<com.cydedor.crewapproval.web.BaseResult<VesselInfoData>> call, Throwable tr) {
		callback.onFailure(tr);
	}
}
