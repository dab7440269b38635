/*
 * Uses the library's text, selection and switch controls the way a screen would, each inside a
 * bare FragmentActivity. Dialog-based controls need an attached hostFragment, and the tests find
 * their dialog fragments by tag after idling the main looper. Pop-up selections report through the
 * default EventBus, so the test registers a subscriber and unregisters it afterwards.
 */
package com.cydedor.navigator.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydedor.crewapproval.R;
import com.cydedor.navigator.event.SimpleEvent;
import com.cydedor.navigator.util.DensityUtil;
import com.cydedor.util.HexUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library's input, selection and switch controls, used by a caller as their code expects.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Subscriber for greenrobot EventBus; that library delivers to public methods named onEvent
     * that take the posted event's type.
     */
    public static class Events {
        final List<SimpleEvent> received = new ArrayList<>();

        public void onEvent(SimpleEvent event) {
            received.add(event);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment hostFragment(FragmentActivity activity) {
        Fragment host = new Fragment();
        // commitNow attaches the fragment at once, so a control can open its dialog right away.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        return host;
    }

    private static TextInputDlgFragment open(FragmentActivity activity, TextInputView input) {
        // The click shows TextInputDlgFragment under its class name as the tag; idling runs the
        // show transaction before the lookup.
        input.performClick();
        idle();
        return (TextInputDlgFragment) activity.getSupportFragmentManager().findFragmentByTag("TextInputDlgFragment");
    }

    @Test
    public void textInputEditsTheValueInADialog() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        TextInputView input = new TextInputView(activity, null);
        input.hostFragment = hostFragment(activity);
        // Decimal number input capped at 100.
        input.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        input.maxValue = 100;
        ((TextView) input.findViewById(R.id.itemLabel)).setText("航速");
        input.setValue("3");

        TextInputDlgFragment dialog = open(activity, input);
        // The dialog title copies the control's label, and its editor starts with the current
        // value.
        assertEquals("航速", ((TextView) dialog.getDialog().findViewById(R.id.dialogTitleId)).getText().toString());
        assertEquals("3", dialog.editText.getText().toString());
        dialog.editText.setText("12.5");
        // Confirming writes the edited text back to itemValue and dismisses the dialog.
        dialog.getDialog().findViewById(R.id.confirmBtnId).performClick();
        idle();
        assertEquals("12.5", ((TextView) input.findViewById(R.id.itemValue)).getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TextInputDlgFragment"));

        MyEditText bounded = new MyEditText(activity, null);
        // With maxValue 10, typing 12 is replaced by the maximum, written as the double 10.0.
        bounded.maxValue = 10;
        bounded.setText("12");
        assertEquals("10.0", bounded.getText().toString());

        // With no bounds set the editor keeps its own; a lone sign is kept while typing and leaves
        // the value as it was.
        TextInputView signed = new TextInputView(activity, null);
        signed.hostFragment = input.hostFragment;
        signed.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        signed.setValue("3");
        TextInputDlgFragment unbounded = open(activity, signed);
        // No maxValue is set here, so 250 stays.
        unbounded.editText.setText("250");
        assertEquals("250", unbounded.editText.getText().toString());
        unbounded.editText.setText("-");
        assertEquals("-", unbounded.editText.getText().toString());
        unbounded.getDialog().findViewById(R.id.confirmBtnId).performClick();
        idle();
        // Confirming with only "-" in the editor leaves the shown value at 3.
        assertEquals("3", ((TextView) signed.findViewById(R.id.itemValue)).getText().toString());

        TextInputView name = new TextInputView(activity, null);
        name.hostFragment = input.hostFragment;
        // With a text input type, any characters pass through unchanged.
        name.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
        TextInputDlgFragment text = open(activity, name);
        text.editText.setText("张三");
        text.getDialog().findViewById(R.id.confirmBtnId).performClick();
        idle();
        assertEquals("张三", ((TextView) name.findViewById(R.id.itemValue)).getText().toString());

        // The dialog is left open across recreate; the restored fragment must show its dialog
        // again.
        open(activity, name);
        controller.recreate();
        idle();
        TextInputDlgFragment restored = (TextInputDlgFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TextInputDlgFragment");
        assertTrue(restored.getDialog().isShowing());
    }

    @Test
    public void selectionControlsWriteTheChosenItem() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextSelectView select = new TextSelectView(activity, null);
        select.hostFragment = hostFragment(activity);
        // The click opens a ListDialogFragment of these items; picking row 1 writes 南 into
        // labelView.
        select.items = Arrays.asList("东", "南", "西");
        select.performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ListDialogFragment");
        ((ListView) dialog.getDialog().findViewById(R.id.dialogListViewId)).performItemClick(null, 1, 1);
        idle();
        assertEquals("南", select.labelView.getText().toString());

        Events events = new Events();
        EventBus.getDefault().register(events);
        SelectTextPicker picker = new SelectTextPicker(activity, null);
        activity.setContentView(picker);
        picker.items = new ArrayList<>(Arrays.asList("一级", "二级"));
        // selectedIndex starts past the end of the two items; the popup must still open, and the
        // pick replaces the index.
        picker.selectedIndex = 7;
        picker.performClick();
        // The shadow application records the latest PopupWindow, which is how the test reaches the
        // picker's list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.popupListView)).performItemClick(null, 1, 1);
        assertEquals("二级", picker.getText().toString());
        // One pick posts exactly one SimpleEvent.
        assertEquals(1, events.received.size());
        // The default bus is shared across the process, so the subscriber is removed before the
        // next test.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void switchesToggleBetweenTheirTwoImages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SwitchView switchView = new SwitchView(activity, null);
        ImageView icon = (ImageView) switchView.findViewById(R.id.switchIcon);
        // The first click shows switch_on and the second shows switch_off again.
        switchView.performClick();
        assertEquals(R.drawable.switch_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        switchView.performClick();
        assertEquals(R.drawable.switch_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

        InputSwitchView inputSwitch = new InputSwitchView(activity, null);
        MySwitch mySwitch = (MySwitch) inputSwitch.findViewById(R.id.inputSwitch);
        // The MySwitch inside InputSwitchView toggles on its own click.
        mySwitch.performClick();
        assertEquals(R.drawable.switch_on, shadowOf(mySwitch.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundTextViewDrawsItsBackgroundAttribute() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoundTextView round = new RoundTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rtvBackground, "#FF00AA00").build());
        round.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        round.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        round.draw(new Canvas(bitmap));
        // The centre near the top edge gets the fill, while pixel (1, 1) in the corner stays fully
        // transparent (0), so the corners are rounded.
        assertEquals(0xFF00AA00, bitmap.getPixel(20, 5));
        assertEquals(0, bitmap.getPixel(1, 1));
    }

    @Test
    public void smallUtilities() {
        // Each byte is written as two uppercase hex digits in a bracketed list; -1 becomes FF.
        assertEquals("[0A, FF, 7F]", HexUtils.toHexString(new byte[]{10, -1, 127}));
        // dpToPx gives dp times the display density, rounded; at density 1, 8 dp is 8 px.
        assertEquals(Math.round(8 * DensityUtil.displayMetrics.density), DensityUtil.dpToPx(8));
    }
}
