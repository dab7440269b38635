/*
 * Dialog click listener that looks up a port id for the chosen option text through HarborManager
 * and hands it to the fragment as the report's current port.
 */
package com.cydedor.crewapproval.unapprove;

import android.content.DialogInterface;

import com.cydedor.crewapproval.approved.ReportData;

import java.util.List;

final class ApprovalTypeSelectListener implements DialogInterface.OnClickListener {
    final AddReportFragment fragment;
    final ReportData report;
    final List<String> options;

    ApprovalTypeSelectListener(AddReportFragment f, final ReportData r, List<String> options) {
        this.fragment = f;
        this.report = r;
        this.options = options;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // which indexes options, so this list must be the same one shown in the dialog.
        this.fragment.setCurrentPort(this.report, HarborManager.getInstance().getPortId(this.options.get(which)));
    }
}
