/*
 * Compound view with two numeric inputs and an optional title. Each input gets a
 * NumberRangeWatcher from 0 up to the largest number with the configured digit count, read from
 * styled attributes with a default of 3 digits. The title comes from a string resource attribute
 * and is hidden when that attribute is absent.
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

public class DoublePicker extends LinearLayout {
    private EditText firstInput;
    private EditText secondInput;
    private TextView titleView;
    private int firstMaxDigits;
    private int secondMaxDigits;

    public DoublePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstMaxDigits=3;
        secondMaxDigits=3;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutRes.double_x_picker, this);

        firstInput = (EditText) findViewById(Ids.x_input);
        secondInput = (EditText) findViewById(Ids.y_input);
        titleView = (TextView) findViewById(Ids.textView);
        

        TypedArray a = context.obtainStyledAttributes(attrs, StyleIds.idsA);
        firstMaxDigits = a.getInt(StyleIds.indexA1, 3);
        firstInput.addTextChangedListener(new NumberRangeWatcher(0, maxValueForDigits(firstMaxDigits), firstInput));
        secondMaxDigits = a.getInt(StyleIds.indexA0, 3);
        secondInput.addTextChangedListener(new NumberRangeWatcher(0, maxValueForDigits(secondMaxDigits), secondInput));

        // 0 is the default when the attribute is missing, so with no title resource the title view
        // is set to GONE and takes no space.
        int textId = a.getResourceId(StyleIds.indexA2, 0);
        if (textId > 0) {
            titleView.setText(getResources().getString(textId));
        } else {
            titleView.setVisibility(GONE);
        }
        a.recycle();
    }

    /**
     * Sums 9·10^(i-1) for i = 1..digits, giving the all-nines number: 3 gives 9 + 90 + 900 = 999,
     * and 0 gives 0. Up to 9 digits the result fits in an int.
     */
    private static int maxValueForDigits(int digits) {
        int value = 0;

        for(int i=1; i<=digits; i++){
            int digitValue = 9;
            for(int j = 1; j < i; j++) {
                digitValue *= 10;
            }
            value += digitValue;
        }
        
        return value;
    }
}
