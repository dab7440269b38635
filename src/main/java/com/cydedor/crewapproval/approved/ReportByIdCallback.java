/*
 * Retrofit callback for a single-report request. A null body or a nonzero result code is turned
 * into a failure for the caller and logged as an error. Otherwise the report is saved through the
 * manager, which inserts it only if its server id is new, and the caller then receives success.
 * Transport failures are passed straight on.
 */
package com.cydedor.crewapproval.approved;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class ReportByIdCallback implements Callback<BaseResult<ReportData>> {
    final ApprovedManager manager;
    final ResultCallback callback;

    ReportByIdCallback(ApprovedManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<BaseResult<ReportData>> call, Response<BaseResult<ReportData>> response)
    {
        BaseResult<ReportData> baseResult = response.body();
        // Retrofit gives a null body for an unsuccessful HTTP response or a response with no
        // content.
        if (baseResult == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("ApprovedManager", "getReportById result = null");
            return;

        } else if (baseResult.code != 0) {
            callback.onFailure(new Throwable("code != OK code=" + baseResult.code));
            Logger.logErrorTagged("ApprovedManager", "login code != OK code=" + baseResult.code);
            return;
        }

        ReportData data = baseResult.data;
        // Saved before the caller is notified, so the list and the change event are already
        // updated when the caller reacts.
        manager.saveReport(data);
        callback.onSuccess(baseResult);
    }

    @Override
    public final void onFailure(Call<BaseResult<ReportData>> call, Throwable throwable)
    {
        callback.onFailure(throwable);
    }
}
