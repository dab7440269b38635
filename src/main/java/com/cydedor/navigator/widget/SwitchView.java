/*
 * Labelled row that toggles a checked flag on any tap on the row and shows the matching on or off
 * drawable; unlike MySwitch, it posts no event.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.resources.DrawableRes;
import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;

/**
 * 带标签的开关，点击切换图标。
 */
public class SwitchView extends LinearLayout implements OnClickListener {
    private TextView labelView;
    private ImageView iconView;

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(LayoutRes.switchView, this);
        labelView = (TextView) view.findViewById(Ids.itemLabel);
        iconView = (ImageView) view.findViewById(Ids.switchIcon);
        // The listener sits on the whole inflated view, which is this layout itself, so the entire
        // row is the tap target, not only the icon.
        view.setOnClickListener(this);
    }

    /**
     * Starts false, and the icon changes only when the row is tapped.
     */
    private boolean checked;

    @Override
    public void onClick(View v) {
        //toggle
        checked = !checked;
        iconView.setImageResource(checked ? DrawableRes.switchOn : DrawableRes.switchOff);
    }

}
