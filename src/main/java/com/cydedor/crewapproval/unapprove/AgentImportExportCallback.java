/*
 * Handles the server reply to an agent import/export report request for UnApproveManager. A
 * missing body or a nonzero code is logged and passed to the caller's ResultCallback as a failure.
 * On code 0, the returned integer becomes the report's id. The report is then stored in one of two
 * places, depending on its approval status, before success is signalled.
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

final class AgentImportExportCallback implements Callback<BaseResult<Integer>> {
    final UnApproveManager owner;
    final ResultCallback callback;
    final ReportData report;

    AgentImportExportCallback(final UnApproveManager owner, final ResultCallback callback, final ReportData report) {
        this.owner = owner;
        this.callback = callback;
        this.report = report;
    }

    @Override
    public final void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> value) {
        BaseResult result = value.body();
        if (result == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("UnApproveManager", "agentImportExportReport result = null");
            return;
        }
        if (result.code != 0) {
            callback.onFailure(new Throwable("code != OK code=" + result.code));
            Logger.logErrorTagged("UnApproveManager", "login code != OK code=" + result.code);
            return;
        } else {
            // The server-assigned id is written before storing, so whichever store receives the
            // report sees the new id.
            report.id = (Integer) result.data;
            // A status equal to TYPE_APPROVE adds the report to the owner's list through
            // addReport. Any other status saves it through ApprovedManager instead.
            if (report.approvalStatus == com.cydedor.crewapproval.approved.ApprovalType.TYPE_APPROVE.getValue()) {
                owner.addReport(report);
            } else {
                ApprovedManager.getInstance().saveReport(report);
            }
            callback.onSuccess((BaseResult<Integer>) result);
        }
    }

    @Override
    public final void onFailure(Call<BaseResult<Integer>> call, Throwable error) {
        // Transport errors reach the caller unchanged and, unlike the response failures above, are
        // not logged.
        callback.onFailure( error);
    }
}
