/*
 * Validates the reply to a ship id lookup by name. An absent body or a nonzero code is logged
 * under the CrewInfoManager tag and sent to onFailure, while any other reply, including one with a
 * null id, goes whole to onSuccess.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class ShipIdByNameCallback implements Callback<BaseResult<String>> {
	final CrewInfoManager manager;
	final ResultCallback callback;

	ShipIdByNameCallback(CrewInfoManager manager, ResultCallback callback){
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
        BaseResult<String> result = response.body();
        if(result == null){
        	callback.onFailure(new Throwable("result is null"));
			Logger.logErrorTagged("CrewInfoManager", "getShipIdByName result = null");
            return;
        }
        // Only code 0 counts as success.
        if(result.code != 0){
        	callback.onFailure(new Throwable("code != OK code=" + result.code));
        	Logger.logErrorTagged("CrewInfoManager", "getShipIdByName code != OK code=" + result.code);
            return;
        }
        callback.onSuccess(result);
	}
	/**
	 * Transport and parsing errors arrive here and are forwarded without logging.
	 */
	@Override
	public final void onFailure(Call<BaseResult<String>> call, Throwable tr) {
		callback.onFailure(tr);
	}
}
