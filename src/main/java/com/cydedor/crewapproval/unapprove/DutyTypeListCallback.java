/*
 * Receives the duty type list reply. An absent body or a nonzero code is logged and sent to
 * onFailure; on success it refreshes the shared CrewInfoManager cache that getDutyTypeName reads,
 * then notifies the caller.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

public final class DutyTypeListCallback implements Callback<BaseResult<List<TypeData>>> {
	final CrewInfoManager manager;
	final ResultCallback callback;

	public DutyTypeListCallback(CrewInfoManager manager, ResultCallback callback){
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public final void onResponse(Call<BaseResult<List<TypeData>>> call, Response<BaseResult<List<TypeData>>> response) {
        BaseResult<List<TypeData>> result = response.body();
        if(result == null){
        	callback.onFailure(new Throwable("result is null"));
			Logger.logErrorTagged("CrewInfoManager", "getCrewDutyTypeList result = null");
            return;
        }
        if(result.code != 0){
        	callback.onFailure(new Throwable("code != OK code=" + result.code));
        	Logger.logErrorTagged("CrewInfoManager", "getCrewDutyTypeList code != OK code=" + result.code);
            return;
        }
        // Clearing and then calling addAll keeps the same list object, so holders of
        // manager.dutyTypes see the new entries. The cache is filled before onSuccess, so the
        // caller can resolve names right away. A null data list makes addAll throw.
        manager.dutyTypes.clear();
        manager.dutyTypes.addAll(result.data);
        callback.onSuccess(result);
	}
	@Override
	public final void onFailure(Call<BaseResult<List<TypeData>>> call, Throwable tr) {
		callback.onFailure(tr);
	}
}
