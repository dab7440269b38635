/*
 * Keeps a MyEditText's number within its minValue..maxValue range as the user types. Each change
 * is parsed as a float, and an out-of-range value is replaced by the nearer bound. The result is
 * posted on the default EventBus as a SimpleEvent tagged with the field's precision, then stored
 * as the field's lastText.
 */
package com.cydedor.navigator.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.cydedor.navigator.event.SimpleEvent;

final class FloatRangeWatcher implements TextWatcher
{
    final MyEditText editText;

    FloatRangeWatcher(MyEditText et)
    {
        editText = et;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        float value = 0f;
        // Empty text counts as 0 and skips the range check, so 0 is posted and recorded even if it
        // lies below minValue.
        if(s.length() != 0) {
            try {
                value = Float.valueOf(s.toString());
            } catch (NumberFormatException e) {
                // A lone sign or point is no number yet: nothing is clamped or recorded.
                return;
            }
            if(value > editText.maxValue) {
                value = editText.maxValue;
                // setText re-enters this method with the bound, which is then in range, so the
                // nesting stops after one level.
                editText.setText(String.valueOf(editText.maxValue));
            } else if(value < editText.minValue) {
                value = editText.minValue;
                editText.setText(String.valueOf(editText.minValue));
            }
        }

        // A precision of -1 means the field posts no event.
        if(editText.precision != -1) {
            de.greenrobot.event.EventBus eventBus = de.greenrobot.event.EventBus.getDefault();
            SimpleEvent event = new SimpleEvent(editText.precision, value);
            eventBus.post(event);
        }
        editText.lastText = String.valueOf(value);
    }
}
