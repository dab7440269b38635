package com.cydedor.crewapproval;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cydedor.crewapproval.account.LoginActivity;
import com.cydedor.crewapproval.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        waitFor(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the entry with the given text in the popup list shown last; returns the popup's items. */
    public static List<String> pickFromPopup(String entry) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup is showing");
        }
        ListView list = findList(popup.getContentView());
        List<String> items = new ArrayList<>();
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

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in and opens the main screen that the login starts. */
    public static MainActivity loginToMain(String userName, String password) {
        return startMain(userName, password).get();
    }

    /** Logs in and starts the main screen, keeping its controller. */
    public static ActivityController<MainActivity> startMain(String userName, String password) {
        LoginActivity login = typeLogin(userName, password);
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitFor("first lists", () -> true);
        return main;
    }

    /** Draws the activity's window into target/screenshots/NAME.png and prints the path. */
    public static void screenshot(Activity activity, String name) throws Exception {
        waitFor("layout", () -> activity.getWindow().getDecorView().getWidth() > 0);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
