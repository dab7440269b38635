/*
 * Handles the server reply to an approval request for one report. A null body fails and is logged.
 * Code 0 removes the report from the owner by id, saves it through ApprovedManager and reports
 * success. Code 5 removes it, saves nothing and still reports success. Any other code fails and is
 * logged.
 */
package com.cydedor.crewapproval.unapprove;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.approved.ApprovedManager;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class ApprovalReportCallback implements Callback<BaseResult<Object>> {
    final UnApproveManager owner;
    final ResultCallback callback;
    final ReportData report;

    ApprovalReportCallback(final UnApproveManager owner, final ResultCallback callback,final ReportData report) {
        this.owner = owner;
        this.callback = callback;
        this.report = report;
    }

    @Override
    public final void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> value) {
        BaseResult result = value.body();
        if (result == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged( "UnApproveManager", "approvalReport result = null");
            return;
        }
        if (result.code != 0) {
            // Code 5 counts as success without the ApprovedManager save. For example, code 5 for
            // report id 12 only drops 12 from the owner's list.
            if(result.code == 5)
            {
                owner.removeReport(report.id);
                callback.onSuccess((BaseResult<Object>) result);
            }
            else {
                callback.onFailure(new Throwable("code != OK code=" + result.code));
                Logger.logErrorTagged("UnApproveManager", "login code != OK code=" + result.code);
            }
            return;
        } else {
            // The report leaves the owner's list before ApprovedManager receives it, and only then
            // is the caller told it succeeded.
            owner.removeReport(report.id);
            ApprovedManager.getInstance().saveReport(report);
            callback.onSuccess((BaseResult<Object>) result);
        }
    }

    @Override
    public final void onFailure(Call<BaseResult<Object>> call, Throwable error) {
        // Transport errors pass through unchanged and are not logged.
        callback.onFailure(error);
    }
}
