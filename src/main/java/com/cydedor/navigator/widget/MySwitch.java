/*
 * Image toggle that flips its checked state on each click, swaps between the on and off drawables,
 * and posts a SimpleEvent carrying switchId and the new state to the default EventBus.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.cydedor.navigator.event.SimpleEvent;
import com.cydedor.resources.DrawableRes;

/**
 * 图片开关，点击切换状态。
 */
public class MySwitch extends ImageView implements OnClickListener {
    /**
     * While it stays -1, clicks still toggle the image but post no event.
     */
    public int switchId = -1;
    private boolean checked;

    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        checked = false;
        setClickable(true);
        setFocusable(true);
        setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        //toggle
        checked = !checked;
        setImageResource(checked ? DrawableRes.switchOn : DrawableRes.switchOff);
        if (switchId != -1) {
            de.greenrobot.event.EventBus.getDefault().post(new SimpleEvent(switchId, checked));
        }
    }
}
