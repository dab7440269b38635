/*
 * Continue button of the vessel expiry dialog. It runs resolveCaptionName on the callback's
 * report, then dismisses the fragment's affirmDlg.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

final class VesselInfoContinueClickListener implements View.OnClickListener {
    final VesselExpiryCheckCallback owner;
    VesselInfoContinueClickListener(final VesselExpiryCheckCallback cb) {
        this.owner = cb;
    }
    @Override
    public final void onClick( View v) {
        owner.fragment.resolveCaptionName(owner.report);
        owner.fragment.affirmDlg.dismiss();
    }
}
