/*
 * Click handler for ChangePswDlg that reads its three fields at click time and passes them,
 * unchecked, to the fragment's listener.
 */
package com.cydedor.crewapproval.account;

import android.view.View;

final class PswSubmitListener implements View.OnClickListener {
    final ChangePswDlg dialog;

    PswSubmitListener(ChangePswDlg dlg) {
        dialog = dlg;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set, the click is ignored.
        if (dialog.listener != null) {
            dialog.listener.submit(dialog.mOldPswEdt.getText().toString(), dialog.mNewPswEdt.getText().toString(),
                    dialog.mNewPswAgainEdt.getText().toString());
        }
    }
}
