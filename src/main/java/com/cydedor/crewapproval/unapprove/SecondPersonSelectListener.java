/*
 * Applies the license number picked in the second seaman popup. which indexes the list the popup
 * showed, the choice becomes sailor2CrewLicenseNum, and submitWithResolvedNames runs on the
 * holder's report.
 */
package com.cydedor.crewapproval.unapprove;

import android.content.DialogInterface;

import java.util.List;

final class SecondPersonSelectListener implements DialogInterface.OnClickListener {
    final SecondPersonCertiCheckCallback holder;
    final List<String> options;

    SecondPersonSelectListener(SecondPersonCertiCheckCallback h, List<String> o){
        this.holder = h;
        this.options = o;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.holder.report.sailor2CrewLicenseNum = this.options.get(which);
        this.holder.fragment.submitWithResolvedNames(this.holder.report);
    }
}
