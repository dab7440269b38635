/*
 * Compound view with one numeric input and an optional label. The input's NumberRangeWatcher
 * bounds come from styled attributes, defaulting to 0 and 999, and the label text comes from a
 * string resource attribute.
 */
package com.cydedor.widget.datapicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;
import com.cydedor.resources.StyleIds;
import com.cydedor.navigator.util.NumberRangeWatcher;

public class IntPicker extends LinearLayout {
    private int minValue;
    private int maxValue;
    private EditText input;
    private TextView label;

    public IntPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        minValue=0;
        maxValue=999;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutRes.int_picker, this);

        input = (EditText) findViewById(Ids.x_input);
        label = (TextView) findViewById(Ids.textView);
        

        TypedArray a = context.obtainStyledAttributes(attrs, StyleIds.idsB);
        // The bounds are read before the watcher is built, because the watcher receives them as
        // constructor arguments.
        minValue = a.getInt(StyleIds.indexB2, 0);
        maxValue = a.getInt(StyleIds.indexB1, 999);
        input.addTextChangedListener(new NumberRangeWatcher(minValue, maxValue, input));

        // A missing resource gives 0, and the label is then hidden with GONE.
        int textId = a.getResourceId(StyleIds.indexB0, 0);
        if (textId > 0) {
            label.setText(getResources().getString(textId));
        } else {
            label.setVisibility(GONE);
        }
        a.recycle();
    }
}
