/*
 * Applies the license number picked in the first seaman popup. which indexes the same list the
 * popup showed, the choice becomes sailor1CrewLicenseNum, and the chain continues with
 * resolveSeaman2Name on the holder's report.
 */
package com.cydedor.crewapproval.unapprove;

import android.content.DialogInterface;

import java.util.List;

final class FirstPersonSelectListener implements DialogInterface.OnClickListener {
    final FirstPersonCertiCheckCallback holder;
    final List<String> options;

    FirstPersonSelectListener(FirstPersonCertiCheckCallback h, List<String> o){
        this.holder = h;
        this.options = o;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.holder.report.sailor1CrewLicenseNum = this.options.get(which);
        this.holder.fragment.resolveSeaman2Name(this.holder.report);
    }
}
