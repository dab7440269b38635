/*
 * A stepper with left and right arrows around a label, holding an integer value for a year, month
 * or week. setType must be called after construction: it seeds value and maxValue from the current
 * date and draws the first label. Each arrow click moves value by one within its bounds, redraws
 * the label, then notifies the listener, even when value was already at a bound.
 */
package com.cydedor.crewapproval.count.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.crewapproval.R;

import java.util.Calendar;

public class SelectView extends LinearLayout implements View.OnClickListener {
    SelectView$SelectType type = SelectView$SelectType.YEAR;
    TextView textView;
    public int value;
    /**
     * Upper bound for the right arrow: the current year for YEAR, 12 for MONTH, and for WEEK a
     * count that WeekSelectView overwrites.
     */
    int maxValue;
    /**
     * Set directly by the containing view; while null, clicks only update the label.
     */
    SelectChangeListener listener;


    /**
     * Resets value as well as maxValue, so calling it again, as WeekSelectView does, puts the week
     * back to 1.
     */
    public final void setType(SelectView$SelectType type) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        this.type = type;
        switch (this.type) {
            case YEAR:
                value = year;
                maxValue = year;
                textView.setText(value + getContext().getString(R.string.year));
                break;
            case MONTH:
                value = month;
                maxValue = 12;
                textView.setText(value + getContext().getString(R.string.month));
                break;
            case WEEK:
                value = 1;
                maxValue = 4;
                // 周不用显示
                textView.setText("");
                break;
        }
    }


    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.select_view, this);
        textView = contentView.findViewById(R.id.textId);
        contentView.findViewById(R.id.leftArrowId).setOnClickListener(this);
        contentView.findViewById(R.id.rightArrowId).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftArrowId:
                switch (type) {
                    case YEAR:
                        // Year stops at 0, while month and week stop at 1.
                        value = (value - 1 > 0) ? (value - 1) : 0;
                        textView.setText(value + getContext().getString(R.string.year));
                        break;
                    case MONTH:
                        value = (value - 1 > 0) ? (value - 1) : 1;
                        textView.setText(value + getContext().getString(R.string.month));
                        break;
                    case WEEK:
                        value = (value - 1 > 0) ? (value - 1) : 1;
                        textView.setText("");
                        break;
                }
                if (listener != null) {
                    listener.onViewChanged(this);
                }
                break;
            case R.id.rightArrowId:
                switch (type) {
                    case YEAR:
                        // Year can't pass maxValue, so no year after the current one can be
                        // picked.
                        value = (value + 1 > maxValue) ? maxValue : (value + 1);
                        textView.setText(value + getContext().getString(R.string.year));
                        break;
                    case MONTH:
                        // Both branches give maxValue once value+1 reaches it; e.g. month 11 steps
                        // to 12 and then stays there.
                        value = (value + 1 >= maxValue) ? maxValue : (value + 1);
                        textView.setText(value + getContext().getString(R.string.month));
                        break;
                    case WEEK:
                        value = (value + 1 >= maxValue) ? maxValue : (value + 1);
                        textView.setText("");
                        break;
                }
                if (listener != null) {
                    listener.onViewChanged(this);
                }
                break;
        }
    }
}
