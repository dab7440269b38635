/*
 * Single-line EditText that attaches a FloatRangeWatcher to itself and carries package-private
 * precision, last-text and range fields; TextInputView sets the range before showing the editor.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText {
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        addTextChangedListener(new FloatRangeWatcher(this));
    }

    int precision = -1;

    String lastText = "";

    float minValue = 0;
    float maxValue = Float.MAX_VALUE;
}
