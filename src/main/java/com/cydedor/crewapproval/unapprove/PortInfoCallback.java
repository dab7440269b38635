/*
 * Callback for a port information list request made from AddReportFragment. Success leaves the
 * fragment unchanged; failure only writes an error log line with the exception text under the
 * AddReportFragment tag.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.approved.PortInfoData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

import java.util.List;

final class PortInfoCallback implements ResultCallback<List<PortInfoData>> {
    final AddReportFragment fragment;

    PortInfoCallback(final AddReportFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onSuccess( BaseResult<List<PortInfoData>> res) {
    }

    @Override
    public final void onFailure(Throwable e) {
        Logger.logErrorTagged("AddReportFragment","读取港口信息失败 " + e.toString());
    }
}
