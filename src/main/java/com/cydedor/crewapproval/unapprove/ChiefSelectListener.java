/*
 * Completes the chief choice from the popup. The popup was built from this same licenseNums list,
 * so which indexes it directly. The pick is stored on the callback's report before
 * resolveDriverName runs.
 */
package com.cydedor.crewapproval.unapprove;

import android.content.DialogInterface;

import java.util.List;

final class ChiefSelectListener implements DialogInterface.OnClickListener {
    final ChiefCheckCallback callback;
    final List<String> licenseNums;

    ChiefSelectListener(ChiefCheckCallback callback,  List<String> licenseNums) {
        this.callback = callback;
        this.licenseNums = licenseNums;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.report.chieftEngineerCrewLicenseNum = licenseNums.get(which);
        callback.fragment.resolveDriverName(callback.report);
    }
}
