/*
 * A dialog fragment with three edit fields; when it builds its content, it installs a click
 * handler that passes the fields' text to whatever PswChangeListener has been assigned.
 */
package com.cydedor.crewapproval.account;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.base.BaseDlgFragment;

public class ChangePswDlg extends BaseDlgFragment {
    @Bind(R.id.oldPswEdtId)
    EditText mOldPswEdt;
    @Bind(R.id.newPswEdtId)
    EditText mNewPswEdt;
    @Bind(R.id.newPswAgainEdtId)
    EditText mNewPswAgainEdt;

    /**
     * The caller sets this before the user submits; while it is null, a submit click does nothing.
     */
    public PswChangeListener listener;

    @Override
    public final View createContentView() {
        // The view is inflated without a parent. okClickListener is assigned here, so the handler
        // reads this fragment's bound fields at click time.
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.change_psw_dlg, null);
        okClickListener = new PswSubmitListener(this);
        return content;
    }
}
