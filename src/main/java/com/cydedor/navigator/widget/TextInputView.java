/*
 * Label and value row that opens a TextInputDlgFragment when tapped, seeded with the current value
 * and set up with this view's input type, range and label as title. The result comes back through
 * a TextInputDoneListener given both this view and the dialog, and setValue writes the displayed
 * value.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;

/**
 * 点击区域，弹出文本输入框。可设定输入类型，下限，上限。
 */
@SuppressWarnings("unused") public class TextInputView extends LinearLayout implements OnClickListener {

    private TextView labelView;
    private TextView valueView;

    public Fragment hostFragment;
    public int inputType;
    /**
     * Copied into the editor on each click. They start at MyEditText's defaults.
     */
    public float minValue = 0, maxValue = Float.MAX_VALUE;

    public TextInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(LayoutRes.textInputView, this);
        labelView = (TextView) view.findViewById(Ids.itemLabel);
        valueView = (TextView) view.findViewById(Ids.itemValue);

        view.setOnClickListener(this);
    }

    public final void setValue(String newValue) {
        valueView.setText(newValue);
    }

    @Override public void onClick(View v) {
        //hosting fragment must be setup ahead of time.
        if (hostFragment == null) { return; }
        // A new dialog is built on every tap, so changes to inputType or the range take effect
        // from the next tap.
        TextInputDlgFragment f = new TextInputDlgFragment(getContext(), valueView.getText().toString());
        f.editText.setInputType(inputType);
        f.editText.minValue = minValue;
        f.editText.maxValue = maxValue;
        f.title = labelView.getText().toString();
        f.callback = new TextInputDoneListener(this, f);
        // Shown through the host fragment's manager; when hostFragment is unset, the tap has
        // already been ignored above.
        f.show(hostFragment.getFragmentManager(), "TextInputDlgFragment");
    }
}
