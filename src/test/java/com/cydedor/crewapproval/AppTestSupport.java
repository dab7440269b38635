package com.cydedor.crewapproval;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cydedor.crewapproval.account.LoginActivity;
import com.cydedor.crewapproval.main.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.ApprovalServer;

/**
 * Base of the app's tests: each test gets a fresh in-process stand-in server on the address that
 * the build points the app at, and drives the app as a user would.
 */
public abstract class AppTestSupport {
    protected ApprovalServer server;

    @Before
    public void startServer() throws Exception {
        // A click's re-enabling post can be left behind by the previous test's looper.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = ApprovalServer.start("127.0.0.1", 9000, 1883);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the launcher activity and taps login with the given name and password. */
    public static LoginActivity typeLogin(String userName, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.userNameTxtId)).setText(userName);
        ((EditText) activity.findViewById(R.id.passwordTxtId)).setText(password);
        activity.findViewById(R.id.loginBtnId).performClick();
        return activity;
    }

    /** The dialog shown under the tag, once it is there. */
    public static android.support.v4.app.DialogFragment dialog(android.support.v4.app.FragmentActivity activity, String tag) {
        waitFor(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the entry with the given text in the popup list shown last; returns the popup's items. */
    public static java.util.List<String> pickFromPopup(String entry) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup is showing");
        }
        android.widget.ListView list = findList(popup.getContentView());
        java.util.List<String> items = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        int position = items.indexOf(entry);
        if (position < 0) {
            throw new AssertionError(entry + " is not in " + items);
        }
        list.performItemClick(null, position, position);
        return items;
    }

    private static android.widget.ListView findList(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof android.view.ViewGroup) {
                android.widget.ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in and opens the main screen that the login starts. */
    public static MainActivity loginToMain(String userName, String password) {
        LoginActivity login = typeLogin(userName, password);
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor("first lists", () -> true);
        return main;
    }
}
