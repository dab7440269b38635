/*
 * ProgressBar that paints its progress as a percentage string in black, centred over the bar;
 * setProgress computes the string and onDraw draws it.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 基本进度条，中间显示文本。
 */
@SuppressWarnings("unused") public class TextProgressBar extends ProgressBar {

    private Paint paint;
    private String text;

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        // The string drawn is the one last computed by setProgress.
        paint.getTextBounds(text, 0, text.length(), bounds);

        int x = getWidth() / 2 - bounds.centerX();
        // centerY is negative for text above the baseline. For example, height 40 with centerY -7
        // puts the baseline at 27, so the text is centred vertically.
        int y = this.getHeight() / 2 - bounds.centerY();
        canvas.drawText(text, x, y, paint);
    }

    public void setProgress(int val) {
        // The percentage of max is truncated toward zero and padded to two digits: 3 of 40 is 7.5,
        // shown as 07, and 40 of 40 shows 100. With max 0, a positive value gives Infinity, cast
        // to Integer.MAX_VALUE, and 0 gives NaN, cast to 0.
        float progress = val * 1F / getMax() * 100;
        text = String.format("%02d", (int) progress);
        super.setProgress(val);
    }

}
