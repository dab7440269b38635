/*
 * Composite row that inflates a label and a MySwitch into itself and keeps references to both.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;

public class InputSwitchView extends LinearLayout {

    private TextView labelView;
    private MySwitch switchView;

    public InputSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout to this view and returns this view, so
        // the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(LayoutRes.inputSwitchView, this);
        labelView = (TextView) view.findViewById(Ids.inputSwitchLabel);
        switchView = (MySwitch) view.findViewById(Ids.inputSwitch);
    }

}
