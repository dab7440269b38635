/*
 * Receives the three strings typed into ChangePswDlg's edit fields, unvalidated.
 */
package com.cydedor.crewapproval.account;

public interface PswChangeListener {
    void submit(String oldPsw, String newPsw, String newPswAgain);
}
