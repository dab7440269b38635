/*
 * Binds ChangePswDlg's three EditText fields (old, new and new-again) to their views by ID, and
 * releases them again on unbind.
 */
package com.cydedor.crewapproval.account;

import android.view.View;

import butterknife.ButterKnife;

import com.cydedor.crewapproval.R;

public class ChangePswDlg$$ViewBinder<T extends ChangePswDlg> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error that names the quoted field when the ID is missing
   * from source, so the bound layout must contain all three edits.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oldPswEdtId, "field 'mOldPswEdt'");
    target.mOldPswEdt = finder.castView(view, R.id.oldPswEdtId, "field 'mOldPswEdt'");
    view = finder.findRequiredView(source, R.id.newPswEdtId, "field 'mNewPswEdt'");
    target.mNewPswEdt = finder.castView(view, R.id.newPswEdtId, "field 'mNewPswEdt'");
    view = finder.findRequiredView(source, R.id.newPswAgainEdtId, "field 'mNewPswAgainEdt'");
    target.mNewPswAgainEdt = finder.castView(view, R.id.newPswAgainEdtId, "field 'mNewPswAgainEdt'");
  }

  /**
   * Clears the three references so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mOldPswEdt = null;
    target.mNewPswEdt = null;
    target.mNewPswAgainEdt = null;
  }
}
