/*
 * Handles the server reply to revoking a report. A null body is logged and reported as a failure,
 * and so is any code other than 0 or 1. Otherwise the report is removed from the owner by id and
 * the caller gets success. Nothing is saved through ApprovedManager on this path.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class RevokeReportCallback implements Callback<BaseResult<Object>> {
    final UnApproveManager owner;
    final ResultCallback callback;
    final ReportData report;

    RevokeReportCallback(final UnApproveManager owner, final ResultCallback callback, final ReportData report) {
        this.owner = owner;
        this.callback = callback;
        this.report = report;
    }

    @Override
    public final void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> value) {
        BaseResult result = value.body();
        if (result == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged( "UnApproveManager", "revokeReport result = null");
            return;
        }
        //0和1都视为成功
        if (result.code != 0&& result.code != 1) {
            callback.onFailure(new Throwable("code != OK code=" + result.code));
            Logger.logErrorTagged("UnApproveManager", "login code != OK code=" + result.code);
            return;
        } else {
            // For example, code 1 for report id 7 still removes 7 from the owner's list and
            // reports success.
            owner.removeReport(report.id);
            callback.onSuccess((BaseResult<Object>) result);
        }
    }

    @Override
    public final void onFailure(Call<BaseResult<Object>> call, Throwable error) {
        // Transport errors pass through unchanged and are not logged.
        callback.onFailure( error);
    }
}
