/*
 * Result callback for a single ReportData whose success and failure handlers both ignore their
 * argument, so the request's result and any error are discarded.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

final class NoOpReportCallback implements ResultCallback<ReportData> {
    final UnApproveManager manager;

    NoOpReportCallback(final UnApproveManager m) {
        this.manager = m;
    }

    @Override
    public final void onSuccess(BaseResult<ReportData> res) {

    }

    @Override
    public final void onFailure(Throwable e) {

    }
}
