/*
 * Processes the Retrofit reply to a login request before passing it to the screen's callback. A
 * missing body becomes a failure, and a body with a nonzero code is passed on as a success so the
 * screen can read the code. Code 0 fills the UserManager singleton, opens the user's database,
 * empties cached reports and starts four background loads. The caller is notified only after that
 * state is in place.
 */
package com.cydedor.crewapproval.account;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Context;
import android.os.SystemClock;

import com.cydedor.crewapproval.approved.ApprovedManager;
import com.cydedor.crewapproval.db.DbHelper;
import com.cydedor.crewapproval.unapprove.CrewInfoManager;
import com.cydedor.crewapproval.unapprove.DutyTypeListCallback;
import com.cydedor.crewapproval.unapprove.HarborManager;
import com.cydedor.crewapproval.unapprove.UnApproveManager;
import com.cydedor.crewapproval.util.DatabaseHolder;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.CertificateApi;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.crewapproval.web.RetrofitClient;
import com.cydedor.log.Logger;
import com.cydedor.util.AppContextHolder;

final class LoginResultCallback implements Callback<BaseResult<UserData>> {
    final UserManager userManager;
    final ResultCallback callback;
    /**
     * The plain password the user typed; the request carried only its transformed value.
     */
    final String password;

    LoginResultCallback(UserManager userManager, ResultCallback callback, String password) {
        this.userManager = userManager;
        this.callback = callback;
        this.password = password;
    }

    @Override
    public final void onResponse(Call<BaseResult<UserData>> call, Response<BaseResult<UserData>> response) {
        BaseResult result = response.body();
        // Retrofit gives a null body for a non-2xx status, so such replies end here.
        if (result == null) {
            callback.onFailure(new Throwable("result is null"));
            Logger.logErrorTagged("UserManager", "login result = null");
        } else if (result.code != 0) {
            // Not treated as a failure: LoginCallback maps code 4 to psw_error and other codes to
            // login_fail.
            callback.onSuccess(result);
            Logger.logErrorTagged("UserManager", "login code != OK code=" + result.code);
        } else {
            userManager.loggedIn = true;
            userManager.userData = (UserData) result.data;
            // 保存未加密的密码
            userManager.userData.password = password;
            // Time since boot, so it can only be compared with other elapsedRealtime readings.
            userManager.lastLoginTime = SystemClock.elapsedRealtime();
            // A database is opened per userId, and ApprovedManager is pointed at its table before
            // both report caches are emptied, so reports held from a previous login are dropped.
            DatabaseHolder.getInstance().database = new DbHelper(AppContextHolder.context, userManager.userData.userId);
            ApprovedManager approvedManager = ApprovedManager.getInstance();
            approvedManager.reportDao = DatabaseHolder.getInstance().database.table;
            approvedManager.reports.clear();
            UnApproveManager.getInstance().reports.clear();
            // These loads run asynchronously. The UserManager-side callbacks only log failures,
            // and the loads can finish after MainActivity has opened.
            HarborManager.getInstance().fetchPortList(new PortInfoCallback(userManager));
            CrewInfoManager crewInfoManager = CrewInfoManager.getInstance();
            DutyTypeCallback dutyTypeCallback = new DutyTypeCallback(userManager);
            Logger.logDebug("获取船员职务信息列表");
            RetrofitClient.getInstance()
                    .createService(CertificateApi.class)
                    .getCrewDutyTypeList()
                    .enqueue(new DutyTypeListCallback(crewInfoManager, dutyTypeCallback));
            UnApproveManager.getInstance().loadUnsignedReports(0, new UnsignReportsCallback(userManager));
            ApprovedManager.getInstance().loadSignedReports(0, new SignReportsCallback(userManager));
            // Called last, so MainActivity, started from LoginCallback on code 0, finds loggedIn
            // and userData already set.
            this.callback.onSuccess(result);
        }
    }

    @Override
    public final void onFailure(Call<BaseResult<UserData>> call, Throwable e) {
        // Network or conversion errors go straight to the caller's onFailure.
        this.callback.onFailure(e);
    }
}
