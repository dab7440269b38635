/*
 * Receives the ship id looked up for a ship name. An empty id means no match and shows
 * not_find_ship_fail followed by the name. Otherwise the id is stored in report.shipId and
 * fetchShipInfo continues with the report.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.navigator.util.StringUtil;

final class ShipNameCallback implements ResultCallback<String> {
    final AddReportFragment fragment;
    final String name;
    final ReportData report;

    ShipNameCallback(final AddReportFragment f,final String n,final ReportData r) {
        this.fragment = f;
        this.name = n;
        this.report = r;
    }

    @Override
    public final void onSuccess(BaseResult<String> result) {
        String shipId = result.data;
        // The check is done with StringUtil.isEmpty, so the not-found toast appears for an empty
        // id as well as a missing one.
        if (StringUtil.isEmpty(shipId)) {
            this.fragment.showToast(this.fragment.getString(R.string.not_find_ship_fail) + this.name);
        } else {
            this.report.shipId = shipId;
            this.fragment.fetchShipInfo(this.report);
        }
    }
    @Override
    public final void onFailure(Throwable e) {
        // Request failure puts the name before the message, the reverse order of the not-found
        // toast.
        this.fragment.showToast(this.name + this.fragment.getString(R.string.get_ship_fail));
    }
}
