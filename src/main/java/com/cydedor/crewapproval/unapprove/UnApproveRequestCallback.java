/*
 * Retrofit callback for loadUnsignedReports. It checks the response body, merges a good page into
 * the manager's shared reports, posts a list-changed event, then passes the result to the caller's
 * ResultCallback. A missing body or a nonzero code is turned into onFailure with a Throwable that
 * carries the reason, and in those cases reports stays untouched.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.holder.UnApproveListChangedEvent;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

import java.util.List;

import de.greenrobot.event.EventBus;

final class UnApproveRequestCallback implements Callback<BaseResult<List<ReportData>>> {
    final UnApproveManager manager;
    final ResultCallback callback;
    final int requestPos;

    UnApproveRequestCallback(UnApproveManager manager, ResultCallback callback, int requestPos) {
        this.manager = manager;
        this.callback = callback;
        this.requestPos = requestPos;
    }

    @Override
    public final void onResponse(Call<BaseResult<List<ReportData>>> call, Response<BaseResult<List<ReportData>>> response) {
        // Retrofit returns a null body for unsuccessful HTTP responses, so a status such as 500
        // takes the first branch.
        BaseResult<List<ReportData>> result = response.body();
        if (result == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("UnApproveManager", "getUnsignReports result = null");
        } else if (result.code != 0) {
            callback.onFailure(new Throwable("code != OK code=" + result.code));
            Logger.logErrorTagged("UnApproveManager", "login code != OK code=" + result.code);
        } else {
            // Page 0 replaces the whole list, and any other position appends. For example, page 0
            // with 30 rows followed by page 1 with 12 rows leaves 42.
            if (requestPos == 0) {
                manager.reports.clear();
            }
            manager.reports.addAll(result.data);
            // The event is posted before the caller's callback runs, so both happen after reports
            // already holds the new rows.
            EventBus.getDefault().post(new UnApproveListChangedEvent());
            callback.onSuccess(result);
        }
    }

    @Override
    public final void onFailure(Call<BaseResult<List<ReportData>>> call, Throwable t) {
        // Network errors and exceptions are passed straight through, unchanged.
        callback.onFailure(t);
    }
}
