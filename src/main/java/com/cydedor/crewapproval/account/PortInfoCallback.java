/*
 * Receives the list of accessible ports requested after login. The returned list is not used here,
 * and a failure is only written to the debug log.
 */
package com.cydedor.crewapproval.account;

import com.cydedor.crewapproval.approved.PortInfoData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

import java.util.List;

/**
 * 可访问港口列表
 */

final class PortInfoCallback implements ResultCallback<List<PortInfoData>> {
    final UserManager userManager;

    /**
     * Keeps the UserManager passed in, although neither method reads it.
     */
    PortInfoCallback(UserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public final void onSuccess(BaseResult<List<PortInfoData>> result) {

    }

    @Override
    public final void onFailure(Throwable e) {
        Logger.logDebugTagged("UserManager", "初始化用户数据时发生了错误 getHarborInfo" + e.toString());
    }
}
