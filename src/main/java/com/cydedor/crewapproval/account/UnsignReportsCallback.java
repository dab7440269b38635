/*
 * Receives the first batch of unsigned reports loaded after login. A success does nothing here,
 * and a failure is only logged with the UserManager tag.
 */
package com.cydedor.crewapproval.account;

import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

import java.util.List;

/**
 * 自动加载未签收报告
 */

final class UnsignReportsCallback implements ResultCallback<List<ReportData>> {
    final UserManager userManager;

    /**
     * Keeps the UserManager passed in, although neither method reads it.
     */
    UnsignReportsCallback(UserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public final void onSuccess(BaseResult<List<ReportData>> result) {

    }

    @Override
    public final void onFailure(Throwable e) {
        Logger.logDebugTagged("UserManager", "初始化用户数据时发生了错误 getUnsignReports" + e.toString());
    }
}
