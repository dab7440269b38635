/*
 * Completes the driver choice from the popup. which is the index of the tapped row in the same
 * licenseNums list the popup showed, so it maps straight to a number. That number is saved before
 * resolveChiefName runs.
 */
package com.cydedor.crewapproval.unapprove;

import android.content.DialogInterface;

import java.util.List;

final class DriverSelectListener implements DialogInterface.OnClickListener {

    final DriverCheckCallback callback;
    final List<String> licenseNums;


    DriverSelectListener(DriverCheckCallback callback,  List<String> licenseNums) {
        this.callback = callback;
        this.licenseNums = licenseNums;
    }

    @Override
    public final void onClick(DialogInterface dialog,  int which) {
        callback.report.driverCrewLicenseNum = licenseNums.get(which);
        callback.fragment.resolveChiefName(callback.report);
    }
}
