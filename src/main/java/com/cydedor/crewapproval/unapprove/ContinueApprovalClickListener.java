/*
 * Continue button of the expired-certificate dialog. It runs importExportReport on the callback's
 * report, then dismisses the fragment's affirmDlg.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

final class ContinueApprovalClickListener implements View.OnClickListener {
    final CompetenceCertificateCallback owner;
    ContinueApprovalClickListener(final CompetenceCertificateCallback cb) {
        this.owner = cb;
    }
    @Override
    public final void onClick( View v) {
        owner.fragment.importExportReport(owner.report);
        owner.fragment.affirmDlg.dismiss();
    }
}
