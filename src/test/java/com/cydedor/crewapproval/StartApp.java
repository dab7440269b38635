package com.cydedor.crewapproval;

import static com.cydedor.crewapproval.AppTestSupport.loginToMain;
import static com.cydedor.crewapproval.AppTestSupport.waitFor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cydedor.crewapproval.account.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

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

    private static void screenshot(Activity activity, String name) throws Exception {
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
