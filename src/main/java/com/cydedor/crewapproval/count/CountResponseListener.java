/*
 * Turns a Retrofit reply into a success or failure on the given ResultCallback. A missing body or
 * a non-zero result code becomes a failure with a message and an error log entry. Network errors
 * are passed straight through, and only a body with code 0 reaches onSuccess.
 */
package com.cydedor.crewapproval.count;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

import java.util.List;

final class CountResponseListener implements Callback<BaseResult<List<StatisticData>>> {
    final CountManager manager;
    final ResultCallback callback;

    CountResponseListener(CountManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<BaseResult<List<StatisticData>>> call, Response<BaseResult<List<StatisticData>>> response) {
        // Retrofit returns a null body for non-2xx HTTP responses, so those also take the null
        // branch.
        BaseResult<List<StatisticData>> result = response.body();

        if (result == null) {
            callback.onFailure(new Throwable("result is null"));

            Logger.logErrorTagged("CountManager", "getCountStatics result = null");

            return;

        } else if (result.code != 0) {

            callback.onFailure(new Throwable("code != OK code="+result.code));

            Logger.logErrorTagged("CountManager", "login code != OK code=" + result.code);

            return;
        }

        callback.onSuccess(result);
    }

    @Override
    public final void onFailure(Call<BaseResult<List<StatisticData>>> call, Throwable t) {
        callback.onFailure(t);
    }
}
