/*
 * Builds one activity in code that stacks the library's action bar, text input, two switches and
 * three pickers, then runs it under Robolectric with native graphics and a fixed 800x600 mdpi
 * landscape configuration. The screenshot is taken only after the main looper is idle, so the
 * views are laid out before capture.
 */
package com.cydedor.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.crewapproval.AppTestSupport;
import com.cydedor.crewapproval.R;
import com.cydedor.navigator.widget.InputSwitchView;
import com.cydedor.navigator.widget.MyActionBar;
import com.cydedor.navigator.widget.SwitchView;
import com.cydedor.navigator.widget.TextInputView;
import com.cydedor.widget.datapicker.IntPicker;
import com.cydedor.widget.datapicker.IntegerPicker;
import com.cydedor.widget.datapicker.LatLongPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library's example (README): one activity with a few of its controls, run under Robolectric;
 * writes target/screenshots/controls.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp-land-mdpi")
public class ControlsExample {
    public static class ControlsActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout screen = new LinearLayout(this);
            screen.setOrientation(LinearLayout.VERTICAL);
            // 0xFFFFFFFF is opaque white, which gives the captured image a solid backdrop.
            screen.setBackgroundColor(0xFFFFFFFF);
            MyActionBar actionBar = new MyActionBar(this);
            ((TextView) actionBar.findViewById(R.id.actionBarTitle)).setText("船舶参数");
            actionBar.addItem(R.drawable.menu_icon);
            screen.addView(actionBar);
            TextInputView speed = new TextInputView(this, null);
            ((TextView) speed.findViewById(R.id.itemLabel)).setText("航速（节）");
            speed.setValue("12.5");
            // The text input is given a host fragment attached to this activity; commitNow adds it
            // synchronously inside onCreate, before setContentView.
            speed.hostFragment = new Fragment();
            getSupportFragmentManager().beginTransaction().add(speed.hostFragment, "host").commitNow();
            screen.addView(speed);
            SwitchView lights = new SwitchView(this, null);
            ((TextView) lights.findViewById(R.id.itemLabel)).setText("航行灯");
            // One click turns the switch on, so the screenshot shows its on image.
            lights.performClick();
            screen.addView(lights);
            InputSwitchView radio = new InputSwitchView(this, null);
            ((TextView) radio.findViewById(R.id.inputSwitchLabel)).setText("甚高频");
            screen.addView(radio);
            IntPicker crew = new IntPicker(this, null);
            screen.addView(crew);
            screen.addView(new IntegerPicker(this, null));
            screen.addView(new LatLongPicker(this, null));
            setContentView(screen);
        }
    }

    @Test
    public void run() throws Exception {
        // setup() runs create, start and resume. Idling the main looper then runs posted work
        // before the capture.
        ControlsActivity activity = Robolectric.buildActivity(ControlsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.screenshot(activity, "controls");
    }
}
