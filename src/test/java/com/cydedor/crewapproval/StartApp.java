package com.cydedor.crewapproval;

import static com.cydedor.crewapproval.AppTestSupport.loginToMain;
import static com.cydedor.crewapproval.AppTestSupport.screenshot;
import static com.cydedor.crewapproval.AppTestSupport.waitFor;

import android.app.Activity;

import com.cydedor.crewapproval.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stand-in server, launches the app as Android would
 * (MainApp, then the launcher activity) and writes a screenshot of the login screen. With
 * -Dcrewapproval.user and -Dcrewapproval.password it also logs in and writes the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartApp extends AppTestSupport {
    @Test
    public void start() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screenshot(login, "login");
        String user = System.getProperty("crewapproval.user");
        if (user != null) {
            Activity main = loginToMain(user, System.getProperty("crewapproval.password", ""));
            Thread.sleep(1500);
            waitFor("the lists", () -> true);
            screenshot(main, "main");
        }
    }
}
