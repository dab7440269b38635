/*
 * Receives the port list response and, on success, replaces the ports held by HarborManager before
 * notifying the caller, so lookups made inside onSuccess already see the new list. A null body or
 * a non-zero code reports failure and leaves the previous port list as it was.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.crewapproval.approved.PortInfoData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

import java.util.List;

final class HarborInfoCallback implements Callback<BaseResult<List<PortInfoData>>> {

    final HarborManager harborManager;
    final ResultCallback callback;

    HarborInfoCallback(HarborManager harborManager, ResultCallback callback) {
        this.harborManager = harborManager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<BaseResult<List<PortInfoData>>> call, Response<BaseResult<List<PortInfoData>>> response) {
        // Retrofit gives a null body for non-2xx responses too, so those responses also land in
        // the first branch.
        BaseResult<List<PortInfoData>> result = response.body();
        if (result == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("HarborManager", "getHarborInfo result = null");
        } else {
            if (result.code != 0) {
                callback.onFailure(new Throwable("code != OK code=" + result.code));
                Logger.logErrorTagged("HarborManager", "login code != OK code=" + result.code);
            } else {
                /* 应答成功 */
                harborManager.ports.clear();
                // Together with the clear above, this makes each successful fetch replace the list
                // rather than append to it; result.data must not be null, because ArrayList.addAll
                // rejects null.
                harborManager.ports.addAll(result.data);
                callback.onSuccess(result);
            }
        }
    }

    @Override
    public final void onFailure(Call<BaseResult<List<PortInfoData>>> call, Throwable e) {
        // Transport errors are passed on without touching the stored ports.
        callback.onFailure(e);
    }
}
