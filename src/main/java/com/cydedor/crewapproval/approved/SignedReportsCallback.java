/*
 * Retrofit callback for one page of approved reports. A null body or a nonzero code becomes a
 * failure for the caller and is logged as an error. Otherwise the page is merged into the
 * manager's reports, a ReportListChangedEvent is posted and the caller receives success. beginPos
 * is the offset the page was requested with, carried over from loadSignedReports.
 */
package com.cydedor.crewapproval.approved;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.holder.ReportListChangedEvent;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

import de.greenrobot.event.EventBus;

final class SignedReportsCallback implements Callback<BaseResult<List<ReportData>>> {
    final ApprovedManager manager;
    final ResultCallback callback;
    final int beginPos;

    SignedReportsCallback(ApprovedManager manager, ResultCallback callback, int beginPos) {
        this.manager = manager;
        this.callback = callback;
        this.beginPos = beginPos;
    }

    @Override
    public final void onResponse(Call<BaseResult<List<ReportData>>> call, Response<BaseResult<List<ReportData>>> response)
    {
        BaseResult<List<ReportData>> result = response.body();
        // Retrofit gives a null body for an unsuccessful HTTP response.
        if (result == null)
        {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("ApprovedManager", "getSignReports result = null");
            return;
        }
        else if (result.code != 0)
        {
            callback.onFailure(new Throwable("code != OK code=" + result.code));
            Logger.logErrorTagged("ApprovedManager", "login code != OK code=" + result.code);
            return;
        }

        // first page replaces the cached list
        if(beginPos == 0) {
            manager.reports.clear();
        }
        // Later pages are appended in the order their responses arrive; with begin 0 and then 30,
        // the list holds the first page followed by the second.
        manager.reports.addAll(result.data);
        // Posted even when the page is empty, since the first page may have cleared the list.
        EventBus.getDefault().post(
                new ReportListChangedEvent());
        callback.onSuccess(result);
    }

    @Override
    public final void onFailure(Call<BaseResult<List<ReportData>>> call, Throwable throwable)
    {
        // Network or conversion failures are passed on unchanged, and reports is left as it was.
        callback.onFailure(throwable);
    }
}
