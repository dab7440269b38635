/*
 * Tests MainActivity after a login through AppTestSupport. It covers the side menu switching
 * between four fragments, the back key closing a detail, logout through the confirmation dialog,
 * and the change-password dialog. The password tests log in again within the same test to see
 * which password the server now accepts. The last test closes the main screen while the password
 * request is still running, then checks the fragment state after the late answer.
 */
package com.cydedor.crewapproval.main;

import static com.cydedor.crewapproval.AppTestSupport.dialog;
import static com.cydedor.crewapproval.AppTestSupport.loginToMain;
import static com.cydedor.crewapproval.AppTestSupport.startMain;
import static com.cydedor.crewapproval.AppTestSupport.text;
import static com.cydedor.crewapproval.AppTestSupport.typeLogin;
import static com.cydedor.crewapproval.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.cydedor.crewapproval.AppTestSupport;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.account.LoginActivity;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.holder.ShowDetailEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {
    @Test
    public void menuShowsOneFragmentAndMovesTheHighlight() {
        MainActivity activity = loginToMain("zhangsan", "123456");
        // The version label is the version string followed by 1.0.
        assertEquals(text(R.string.version) + "1.0", activity.mVersionTxt.getText().toString());
        assertEquals(text(R.string.count_menu), activity.mCountMenu.mTextView.getText().toString());
        // fragments and menus are index-aligned, so menu i must show fragment i.
        Fragment[] fragments = {activity.unapprovedFragment, activity.approvedFragment, activity.countFragment, activity.setFragment};
        MainMenuItemView[] menus = {activity.mUnsignMenu, activity.mReportListMenu, activity.mCountMenu, activity.mSetMenu};
        // The pending list is the fragment shown first after login.
        assertFalse(activity.unapprovedFragment.isHidden());

        // The order covers switching away, switching back, pressing the already chosen menu a
        // second time (3, 3) and returning to the first.
        for (int chosen : new int[]{2, 1, 3, 3, 0}) {
            menus[chosen].performClick();
            waitFor("menu switch", () -> true);
            for (int i = 0; i < 4; i++) {
                // After each press only the chosen fragment is visible.
                assertEquals(i != chosen, fragments[i].isHidden());
                // getCreatedFromResId tells which mipmap the background came from, so only the
                // chosen item may have menu_focus.
                int background = shadowOf(menus[i].mBackLayout.getBackground()).getCreatedFromResId();
                assertEquals(i == chosen ? R.mipmap.menu_focus : R.mipmap.menu_normal, background);
            }
            assertTrue(activity.currentFragment == fragments[chosen]);
        }
    }

    @Test
    public void backClosesTheDetailThenLogoutConfirmsAndClearsThePassword() {
        // A separate login screen with a typed password is kept alive to check, after logout, that
        // its password field was cleared.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.passwordTxtId)).setText("123456");
        MainActivity activity = loginToMain("zhangsan", "123456");
        // Stopping it lets it be restarted later, as when the user returns to it.
        login.pause().stop();

        // Posting this ShowDetailEvent directly on the default EventBus, without going through a
        // list, is expected to put one view in the detail container.
        EventBus.getDefault().post(new ShowDetailEvent(1, null));
        waitFor("the add-report detail", () -> activity.mDetailContainer.getChildCount() == 1);
        // With a detail open, back must close it and not ask to log out, so no AffirmDlg may
        // appear.
        activity.onBackPressed();
        waitFor("the detail to close", () -> activity.mDetailContainer.getChildCount() == 0);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AffirmDlg"));

        activity.mTitleView.mLogoutMenu.performClick();
        DialogFragment confirm = dialog(activity, "AffirmDlg");
        assertEquals(text(R.string.logout_affirm),
                ((android.widget.TextView) confirm.getDialog().findViewById(R.id.alertDlgMessageId)).getText().toString());
        confirm.getDialog().findViewById(R.id.okBtnId).performClick();
        // Confirming finishes the activity and clears both the logged-in flag and the stored user
        // name.
        assertTrue(activity.isFinishing());
        assertFalse(UserManager.getInstance().loggedIn);
        assertNull(UserManager.getInstance().userData.userName);

        // Bringing the earlier login screen back must show an empty password field.
        login.restart().start().resume();
        assertEquals("", ((EditText) login.get().findViewById(R.id.passwordTxtId)).getText().toString());
    }

    @Test
    public void passwordChangeRefusesDifferingCopiesThenStoresTheNewOne() {
        MainActivity activity = loginToMain("zhangsan", "123456");
        activity.mSetMenu.performClick();
        waitFor("settings", () -> !activity.setFragment.isHidden());
        activity.setFragment.getView().findViewById(R.id.changePswImgId).performClick();
        DialogFragment dlg = dialog(activity, "ChangePswDlg");
        ((EditText) dlg.getDialog().findViewById(R.id.oldPswEdtId)).setText("123456");
        ((EditText) dlg.getDialog().findViewById(R.id.newPswEdtId)).setText("abc123");
        ((EditText) dlg.getDialog().findViewById(R.id.newPswAgainEdtId)).setText("abc124");
        // The two new copies differ in their last character, so the dialog must refuse with the
        // not-equal toast and stay open.
        dlg.getDialog().findViewById(R.id.okBtnId).performClick();
        assertEquals(text(R.string.newpsw_not_equal), ShadowToast.getTextOfLatestToast());

        ((EditText) dlg.getDialog().findViewById(R.id.newPswAgainEdtId)).setText("abc123");
        // With both copies equal the request is sent, and success shows a toast and dismisses the
        // dialog.
        dlg.getDialog().findViewById(R.id.okBtnId).performClick();
        waitFor("password changed", () -> text(R.string.change_psw_success).equals(ShadowToast.getTextOfLatestToast()));
        waitFor("dialog closed", () -> activity.getSupportFragmentManager().findFragmentByTag("ChangePswDlg") == null);

        // Logging in again within the same test shows the server kept the change: the old password
        // is refused and the new one opens the main screen.
        LoginActivity oldPassword = typeLogin("zhangsan", "123456");
        waitFor("old password refused", () -> text(R.string.psw_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(oldPassword).getNextStartedActivity());
        LoginActivity newPassword = typeLogin("zhangsan", "abc123");
        waitFor("new password accepted", () -> shadowOf(newPassword).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(newPassword).getNextStartedActivity());
    }

    @Test
    public void passwordChangeAnsweredAfterTheMainScreenClosedIsDropped() throws Exception {
        ActivityController<MainActivity> main = startMain("zhangsan", "123456");
        main.get().mSetMenu.performClick();
        waitFor("settings", () -> !main.get().setFragment.isHidden());
        main.get().setFragment.getView().findViewById(R.id.changePswImgId).performClick();
        DialogFragment dlg = dialog(main.get(), "ChangePswDlg");
        ((EditText) dlg.getDialog().findViewById(R.id.oldPswEdtId)).setText("123456");
        ((EditText) dlg.getDialog().findViewById(R.id.newPswEdtId)).setText("abc123");
        ((EditText) dlg.getDialog().findViewById(R.id.newPswAgainEdtId)).setText("abc123");
        dlg.getDialog().findViewById(R.id.okBtnId).performClick();
        // The activity is destroyed right after the request is sent, so the answer arrives after
        // the screen has closed.
        main.pause().stop().destroy();

        // Reads RetrofitClient's private retrofit field by reflection to reach OkHttp's
        // dispatcher, which counts the calls still running.
        java.lang.reflect.Field retrofit = com.cydedor.crewapproval.web.RetrofitClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        okhttp3.Dispatcher requests = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(
                com.cydedor.crewapproval.web.RetrofitClient.getInstance())).callFactory()).dispatcher();
        // Waits until no call is running, then idles the looper once more so that the callback
        // posted to the main thread runs.
        waitFor("the answer", () -> requests.runningCallsCount() == 0);
        waitFor("its callback", () -> true);
        // After that callback, the destroyed activity's settings fragment is expected to stay
        // detached.
        assertFalse(main.get().setFragment.isAdded());
    }
}
