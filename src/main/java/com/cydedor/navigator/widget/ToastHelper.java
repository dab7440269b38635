/*
 * Shares one Toast across the app, so a new message replaces the text of the last one instead of
 * stacking toasts. Callers set a one-shot text size, build the toast with makeToast, show it with
 * showToast, record the text in pendingText and post this object on handler. run then clears
 * pendingText, which lets callers skip repeats of the same message until then.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastHelper
    implements Runnable
{

    private static ToastHelper instance = null;
    public String pendingText;
    /**
     * -1 means unset; showToast applies a set value once, then resets it to -1.
     */
    public int textSize = -1;
    private int textColor = -1;
    private int gravity = -1;
    private int xOffset = -1;
    private int yOffset = -1;
    public Handler handler;
    private Toast toast;

    public static ToastHelper getInstance()
    {
        if(instance == null) {
            instance = new ToastHelper();
        }

        return instance;
    }

    public ToastHelper()
    {
        super();
        pendingText = null;

        // Bound to the looper of the thread that first builds the helper.
        handler = new Handler();

        toast = null;
    }

    public final Toast makeToast(Context context, CharSequence text)
    {

        if(toast != null) {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }

        return toast;
    }

    public final void showToast(Toast toast)
    {
        View view = toast.getView();
        TextView textView = (TextView)view.findViewById(android.R.id.message);

        if(textSize != -1) {
            textView.setTextSize(textSize);
            this.textSize = -1;
        }

        if(textColor != -1) {
            textView.setTextColor(textColor);
            this.textColor = -1;
        }

        if(gravity != -1 && xOffset != -1 && yOffset != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
            this.gravity = -1;
            this.xOffset = -1;
            this.yOffset = -1;
        }

        toast.show();
    }

    @Override
    public final void run()
    {
        pendingText = null;
    }
}
