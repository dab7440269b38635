package com.cydedor.widget.datapicker;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class LatLongEditorListener implements android.widget.TextView.OnEditorActionListener {
    final LatLongPicker picker;

    LatLongEditorListener(LatLongPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Next moves degrees to minutes and minutes to seconds. Every action is reported as
        // handled, including on the seconds field.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (textView == this.picker.degreesInput) {
                this.picker.minutesInput.requestFocus();
            } else if (textView == this.picker.minutesInput) {
                this.picker.secondsInput.requestFocus();
                return true;
            }
        }
        return true;
    }
}
