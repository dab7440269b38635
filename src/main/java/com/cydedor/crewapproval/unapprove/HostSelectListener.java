/*
 * Completes the captain choice when a CaptionCertiCheckCallback reply offered several licence
 * numbers. which indexes the list shown in the popup, the pick is stored as captainCrewLicenseNum,
 * and resolveChieferName continues with the same report.
 */
package com.cydedor.crewapproval.unapprove;

import android.content.DialogInterface;

import java.util.List;

final class HostSelectListener implements DialogInterface.OnClickListener {
    final CaptionCertiCheckCallback callback;
    final List<String> licenseNums;

    HostSelectListener(CaptionCertiCheckCallback callback,  List<String> licenseNums) {
        this.callback = callback;
        this.licenseNums = licenseNums;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.report.captainCrewLicenseNum = licenseNums.get(which);
        callback.fragment.resolveChieferName(callback.report);
    }
}
