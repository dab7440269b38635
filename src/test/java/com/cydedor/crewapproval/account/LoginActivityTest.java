/*
 * Tests the login screen against the server that AppTestSupport starts for each test. One test
 * checks that correct credentials do four things: open MainActivity, store the returned officer
 * record in UserManager, open the per-user database, and let the port and both report managers
 * fill in the background. The other test checks that an empty password and a wrong one both leave
 * the user on the login screen with the matching toast.
 */
package com.cydedor.crewapproval.account;

import static com.cydedor.crewapproval.AppTestSupport.text;
import static com.cydedor.crewapproval.AppTestSupport.typeLogin;
import static com.cydedor.crewapproval.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydedor.crewapproval.AppTestSupport;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.ApprovedManager;
import com.cydedor.crewapproval.main.MainActivity;
import com.cydedor.crewapproval.unapprove.HarborManager;
import com.cydedor.crewapproval.unapprove.UnApproveManager;
import com.cydedor.crewapproval.util.DatabaseHolder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {
    @Test
    public void rightPasswordLogsInAndLoadsTheOfficersData() {
        // typeLogin only clicks and the answer arrives asynchronously, so waitFor idles the main
        // looper until the next activity is queued.
        LoginActivity activity = typeLogin("zhangsan", "123456");
        waitFor("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(text(R.string.login_success), ShadowToast.getTextOfLatestToast());
        UserManager users = UserManager.getInstance();
        assertTrue(users.loggedIn);
        assertEquals(1001, users.userData.userId);
        assertEquals("厦门港海事处", users.userData.groupName);
        assertEquals("123456", users.userData.password);
        assertEquals(Arrays.asList(1), users.userData.portIdList);
        // The expected database file name begins with the same 1001 that was asserted above as the
        // user id.
        assertEquals("1001_LJX_pad.db", DatabaseHolder.getInstance().database.getDatabaseName());
        // Ports and both report lists load only after the main screen is started, so they are
        // polled. The test then expects port 1's name and five pending reports.
        waitFor("ports and both report lists", () -> !HarborManager.getInstance().getPortNames().isEmpty()
                && !UnApproveManager.getInstance().reports.isEmpty() && !ApprovedManager.getInstance().reports.isEmpty());
        assertEquals("厦门港", HarborManager.getInstance().getPortName(1));
        assertEquals(5, UnApproveManager.getInstance().reports.size());
    }

    @Test
    public void wrongOrMissingPasswordStaysOnLogin() {
        // An empty password is refused before any request is made, so the toast is checked at
        // once. The wrong password needs the server's answer, so that case waits.
        LoginActivity empty = typeLogin("zhangsan", "");
        assertEquals(text(R.string.input_name_psw), ShadowToast.getTextOfLatestToast());

        LoginActivity wrong = typeLogin("zhangsan", "bad-password");
        waitFor("password error", () -> text(R.string.psw_error).equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt may have queued another activity; getNextStartedActivity returns null
        // for both.
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }
}
