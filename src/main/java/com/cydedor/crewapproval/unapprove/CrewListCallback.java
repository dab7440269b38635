/*
 * Reacts to a fetched report list for UnApproveManager. An empty list cancels all of the manager's
 * notifications, and a non-empty list calls notifyNewReports. Both outcomes, and a failed request
 * as well, end with notifyUnApproveReportChange.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

final class CrewListCallback implements ResultCallback<List<ReportData>> {
    final UnApproveManager manager;

    CrewListCallback(final UnApproveManager m) {
        this.manager = m;
    }

    @Override
    public final void onSuccess(BaseResult<List<ReportData>> result) {
        List<ReportData> dataList = result.data;
        if (dataList.size() == 0) {
            manager.notificationManager.cancelAll();
        } else {
            manager.notifyNewReports();
        }
        manager.notifyUnApproveReportChange();
    }

    @Override
    public final void onFailure(Throwable e) {
        manager.notifyUnApproveReportChange();
    }
}
