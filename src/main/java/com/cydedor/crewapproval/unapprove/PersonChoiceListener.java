/*
 * Handles a pick in the licence number popup: the tapped row index selects the number, which is
 * written into the report before resolveSeaman1Name runs on it.
 */
package com.cydedor.crewapproval.unapprove;

import android.content.DialogInterface;

import java.util.List;

final class PersonChoiceListener implements DialogInterface.OnClickListener {
    final CrewCertiCheckCallback callback;
    final List<String> names;

    PersonChoiceListener(CrewCertiCheckCallback callback, List<String> names) {
        this.callback = callback;
        this.names = names;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.report.engineerCrewLicenseNum = names.get(which);

        callback.fragment.resolveSeaman1Name(callback.report);
    }
}
