/*
 * View that draws a filled circle with a string centred in it, taking colours, text and text size
 * from the roundTextView styleable attributes. setBackgroundColor is overridden so it colours the
 * circle paint instead of the view's own background.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.cydedor.resources.StyleIds;

@SuppressWarnings("unused")
public class RoundTextView extends View {
    private Paint backgroundPaint;

    private Paint textPaint;

    private String text = "";
    
    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public RoundTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        int background;
        int textColor;
        String text;
        float textSize;

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, StyleIds.roundTextView);

        // Defaults when the attributes are absent: a red circle, white text and a text size of 18
        // pixels.
        background = styledAttrs.getColor(StyleIds.roundTextViewBackground, Color.RED);
        textColor = styledAttrs.getColor(StyleIds.roundTextViewTextColor, Color.WHITE);
        text = styledAttrs.getString(StyleIds.roundTextViewText);
        textSize = styledAttrs.getDimensionPixelSize(StyleIds.roundTextViewTextSize, 18);
        
        setBackgroundColor(background);
        textPaint.setColor(textColor);
        // The field keeps the styled text, which is null when the attribute is unset; onDraw then
        // draws only the circle.
        this.text = text;
        this.invalidate();
        textPaint.setTextSize(textSize);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // The radius is half the width, so the circle fills a square view; in a 60 by 40 view it
        // is centred at 30, 20 with radius 30 and reaches 10 pixels past the top and bottom edges.
        canvas.drawCircle(width / 2, height / 2, width / 2, backgroundPaint);

        if (text != null) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);

            // Subtracting the text bounds' centre from the view centre centres the glyphs rather
            // than the origin: with width 60 and centerX 12, drawing starts at x 18.
            int x = (getWidth() / 2 - bounds.centerX());
            int y = (this.getHeight() / 2 - bounds.centerY());
            canvas.drawText(this.text, x, y, this.textPaint);
        }
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }
}
