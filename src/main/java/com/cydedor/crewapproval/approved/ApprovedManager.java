/*
 * Process-wide singleton that keeps the in-memory list of reports the user has approved and
 * fetches them from the server. loadSignedReports requests one page through Retrofit and hands the
 * response to SignedReportsCallback, which updates reports. loadReportById fetches a single
 * report, and ReportByIdCallback stores it through saveReport. Both paths post a
 * ReportListChangedEvent on the default EventBus when the list has changed. reportDao is public
 * and must be set before saveReport runs.
 */
package com.cydedor.crewapproval.approved;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.db.ReportTable;
import com.cydedor.crewapproval.holder.ReportListChangedEvent;
import com.cydedor.crewapproval.web.ReportApi;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.crewapproval.web.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public final class ApprovedManager {
    private static ApprovedManager instance;

    public ReportTable reportDao;

    public List<ReportData> reports= new ArrayList<>();

    private ApprovedManager() {}

    /**
     * Created lazily on the first call.
     */
    public static ApprovedManager getInstance() {
        if (instance == null)
            instance = new ApprovedManager();
        return instance;
    }

    // loads one page of 30 reports starting at begin; begin == 0 replaces the cached list
    public final void loadSignedReports(int begin, final ResultCallback<List<ReportData>> callback) {
        // Dereferences the current user's data, so a logged-in user must be present.
        int userId = UserManager.getInstance().userData.userId;
        Logger.logDebug("从服务器获取已签数据表 beginPos="+ begin+ "  userId=" + userId);
        // The page size is fixed at 30, and TYPE_APPROVED asks for reports the user has already
        // approved.
        RetrofitClient.getInstance().createService(ReportApi.class)
                .getReportOfApprovalList(userId, begin, 30, ReportType.TYPE_APPROVED.getValue())
                .enqueue(new SignedReportsCallback(this, callback, begin)
                );
    }



    public final void saveReport(ReportData data)
    {
        boolean flag;
        // Deduplicates by server id: a report already in the table is not inserted, not added to
        // reports and not announced.
        if(!reportDao.existsByServerId(data.id)) {
            // The row id returned by the insert is written back onto the report.
            data.setRowId(reportDao.insert(data));
            reports.add(data);
            flag = true;
        } else {
            flag = false;
            Logger.logDebugTagged("ApprovedManager", "数据库中有报告id=" + data.id + "不进行存储");
        }
        // The event is posted only after a new insert.
        if (flag) EventBus.getDefault().post(
                new ReportListChangedEvent());
    }

    public final void loadReportById(int reportId, final ResultCallback<ReportData> callback) {
        Logger.logDebug("获取报告 reportId=" + reportId);
        RetrofitClient.getInstance().createService(ReportApi.class).getReportById(reportId).enqueue(new ReportByIdCallback(this, callback));
    }
}
