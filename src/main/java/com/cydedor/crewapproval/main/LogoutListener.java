/*
 * Callback that TitleView invokes when its logout menu item is clicked.
 */
package com.cydedor.crewapproval.main;

public interface LogoutListener {
    public void onLogout();
}
