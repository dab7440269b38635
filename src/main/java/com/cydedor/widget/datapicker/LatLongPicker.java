/*
 * Compound latitude editor: a north/south toggle plus degree, minute and second fields, each with
 * its own NumberRangeWatcher. A shared LatLongEditorListener moves focus from degrees to minutes
 * to seconds on the keyboard's Next action. The fields that listener reads are package-private so
 * it can reach them.
 */
package com.cydedor.widget.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;
import com.cydedor.navigator.util.NumberRangeWatcher;

public class LatLongPicker extends LinearLayout {
    private String[] directionLabels = new String[2];
    private boolean isNorth = true;
    private NumberRangeWatcher degreeWatcher;
    private NumberRangeWatcher minuteWatcher;
    private NumberRangeWatcher secondWatcher;
    ToggleButton hemisphereToggle;
    EditText degreesInput;
    EditText minutesInput;
    EditText secondsInput;
    /**
     * One listener instance serves all three fields and tells them apart by comparing the TextView
     * it receives.
     */
    private TextView.OnEditorActionListener editorListener;

    public LatLongPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LatLongPicker(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        this.editorListener = new LatLongEditorListener(this);
        View view = LayoutInflater.from(context).inflate(LayoutRes.lat_long_picker, this, true);
        this.hemisphereToggle = ((ToggleButton) view.findViewById(Ids.hemisphereToggle));
        this.degreesInput = ((EditText) view.findViewById(Ids.degrees_input));
        this.minutesInput = ((EditText) view.findViewById(Ids.minutes_input));
        this.secondsInput = ((EditText) view.findViewById(Ids.seconds_input));
        // Degrees start with bounds 0..0; max and min are set to 89 and 0 further down, after the
        // watcher is attached.
        this.degreeWatcher = new NumberRangeWatcher(0, 0, this.degreesInput);
        this.minuteWatcher = new NumberRangeWatcher(0, 59,
                this.minutesInput);
        // Seconds are given bounds 0 to 999 here, against 0 to 59 for minutes.
        this.secondWatcher = new NumberRangeWatcher(0, 999,
                this.secondsInput);
        this.degreesInput.addTextChangedListener(this.degreeWatcher);
        this.minutesInput.addTextChangedListener(this.minuteWatcher);
        this.secondsInput.addTextChangedListener(this.secondWatcher);
        this.degreesInput.setOnEditorActionListener(this.editorListener);
        this.minutesInput.setOnEditorActionListener(this.editorListener);
        this.secondsInput.setOnEditorActionListener(this.editorListener);
        this.isNorth = true;
        this.degreeWatcher.max = 89;
        this.degreeWatcher.min = 0;
        this.directionLabels[0] = "N";
        this.directionLabels[1] = "S";
        // The toggle's on text is N and its off text is S, so checking it shows N, which matches
        // isNorth = true.
        this.hemisphereToggle.setTextOn(this.directionLabels[0]);
        this.hemisphereToggle.setTextOff(this.directionLabels[1]);
        this.hemisphereToggle.setChecked(true);
    }
}
