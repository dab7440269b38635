/*
 * Receives the crew duty-type list requested after a successful login. A success is ignored here,
 * and a failure only writes a debug log tagged UserManager.
 */
package com.cydedor.crewapproval.account;

import com.cydedor.crewapproval.unapprove.TypeData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.log.Logger;

import java.util.List;

final class DutyTypeCallback implements ResultCallback<List<TypeData>> {
    final UserManager userManager;

    /**
     * Keeps the UserManager passed in, although neither callback method reads it.
     */
    DutyTypeCallback(UserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public final void onSuccess(BaseResult<List<TypeData>> result) {
    }

    @Override
    public final void onFailure(Throwable e) {
        Logger.logDebugTagged("UserManager", "初始化用户数据时发生了错误 getCrewDutyTypeList" + e.toString());
    }
}
