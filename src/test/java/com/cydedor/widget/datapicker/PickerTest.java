/*
 * Checks the shared number pad popup together with the three-digit picker, and the range limits
 * applied to typed input. The pad is a singleton whose root view is attached while it is open and
 * detached on cancel. Each digit button shows a focused background while it takes keys. The second
 * test types into picker fields and a watched EditText, and reads back the corrected text.
 */
package com.cydedor.widget.datapicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ToggleButton;

import com.cydedor.crewapproval.R;
import com.cydedor.navigator.util.NumberRangeWatcher;
import com.cydedor.widget.NumberPadPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The number pad with its digit picker, and the text-entry pickers with their range watchers.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private static String digit(IntegerPicker picker, int id) {
        // Reads the text shown on one digit button of the picker.
        return ((Button) picker.findViewById(id)).getText().toString();
    }

    @Test
    public void numberPadEntersDigitsMovesFocusAndCancels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntegerPicker picker = new IntegerPicker(activity, null);
        activity.setContentView(picker);
        // NumberPadPopup.getInstance returns a single shared pad whose grid has 12 keys.
        NumberPadPopup pad = NumberPadPopup.getInstance();
        GridView keys = (GridView) pad.rootView.findViewById(R.id.number_pad_grid);
        assertEquals(12, keys.getAdapter().getCount());

        // Clicking a digit opens the pad, which attaches its root view, and gives that digit the
        // focused background.
        picker.findViewById(R.id.first_digit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pad.rootView.getParent() != null);
        assertEquals(R.drawable.digit_spinner_focused_shape,
                shadowOf(picker.findViewById(R.id.first_digit).getBackground()).getCreatedFromResId());
        // The key at position 4 enters 5 into the focused first digit.
        keys.performItemClick(null, 4, 4);
        assertEquals("5", digit(picker, R.id.first_digit));

        keys.performItemClick(null, 9, 9);
        keys.performItemClick(null, 9, 9);
        keys.performItemClick(null, 10, 10);
        // After these keys the third digit holds 0. The key at position 1 then puts 2 in the
        // second digit, and focus ends back on the first digit.
        assertEquals("0", digit(picker, R.id.third_digit));
        keys.performItemClick(null, 1, 1);
        assertEquals("2", digit(picker, R.id.second_digit));
        assertEquals(R.drawable.digit_spinner_focused_shape,
                shadowOf(picker.findViewById(R.id.first_digit).getBackground()).getCreatedFromResId());

        // Cancel detaches the pad and restores the normal background on the digit that had focus.
        pad.rootView.findViewById(R.id.number_pad_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pad.rootView.getParent() == null);
        assertEquals(R.drawable.digit_spinner_shape,
                shadowOf(picker.findViewById(R.id.first_digit).getBackground()).getCreatedFromResId());
    }

    @Test
    public void pickersKeepTypedNumbersInRange() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntPicker intPicker = new IntPicker(activity, null);
        EditText intInput = (EditText) intPicker.findViewById(R.id.x_input);
        intInput.setText("1234");
        // The integer field caps typed input: 1234 becomes 999.
        assertEquals("999", intInput.getText().toString());

        DoublePicker doublePicker = new DoublePicker(activity, null);
        EditText fraction = (EditText) doublePicker.findViewById(R.id.y_input);
        fraction.setText("0042");
        // Leading zeros are removed from the fraction field: 0042 becomes 42.
        assertEquals("42", fraction.getText().toString());

        // Above a minimum, a first digit stays while a larger number is typed.
        EditText crew = new EditText(activity);
        crew.addTextChangedListener(new NumberRangeWatcher(10, 99, crew));
        crew.setText("5");
        assertEquals("5", crew.getText().toString());

        LatLongPicker latLong = new LatLongPicker(activity, null);
        latLong.degreesInput.setText("95");
        // Degrees above the limit are replaced by 89, and minutes above the limit by 59.
        assertEquals("89", latLong.degreesInput.getText().toString());
        latLong.minutesInput.setText("75");
        assertEquals("59", latLong.minutesInput.getText().toString());
        ToggleButton hemisphere = latLong.hemisphereToggle;
        assertEquals("N", hemisphere.getText().toString());
        // The hemisphere toggle switches from N to S on a click.
        hemisphere.performClick();
        assertEquals("S", hemisphere.getText().toString());
    }
}
