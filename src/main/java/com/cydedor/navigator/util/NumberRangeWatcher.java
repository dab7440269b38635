/*
 * Text watcher that keeps an EditText's number free of leading zeros and within min to max,
 * rewriting the text as it changes.
 */
package com.cydedor.navigator.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class NumberRangeWatcher implements TextWatcher {
    public int min;
    public int max;
    private double value;
    private EditText editText;

    public NumberRangeWatcher(int min, int max, EditText editText) {
        this.min = min;
        this.max = max;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is left alone; any other text must parse as a number.
        if (!s.toString().isEmpty()) {
            // Strips one leading zero per pass and rewrites the field each time: "007" becomes
            // "07" and then "7", with the cursor moved to the end.
            while (s.charAt(0) == '0' && s.length() > 1) {
                s = s.subSequence(1, s.length());
                value = Double.valueOf(s.toString());
                // setText fires this watcher again for the new text, so each rewrite is itself
                // checked in turn.
                editText.setText(String.valueOf((int) value));
                editText.setSelection(String.valueOf((int) value).length());
            }
            value = Double.valueOf(s.toString());
            if (value > max) {
                // A value that is too large is clamped at once: with max 100, typing "150" gives
                // "100".
                editText.setText(String.valueOf(max));
                editText.setSelection(String.valueOf(max).length());
            }
            // A value below min is raised only once no further digit can bring it into range, so
            // with min 10 a first "5" stays while "57" is still being typed.
            if (value < min && value * 10 > max) {
                editText.setText(String.valueOf(min));
                editText.setSelection(String.valueOf(min).length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
