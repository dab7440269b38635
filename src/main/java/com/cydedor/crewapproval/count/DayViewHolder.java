/*
 * Row holder for one day button: the constructor finds the button and attaches a click listener,
 * and bind sets the button's text and highlights it when it equals the adapter's selectedDay.
 */
package com.cydedor.crewapproval.count;

import android.view.View;
import android.widget.Button;

import com.cydedor.crewapproval.R;
import com.cydedor.navigator.base.ViewHolder;
import com.cydedor.util.AppContextHolder;

final class DayViewHolder extends ViewHolder {

    final DayListAdapter adapter;

    public DayViewHolder(DayListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        dayButton = (Button) itemView.findViewById(R.id.textId);
        dayButton.setOnClickListener(new DayItemClickListener(this, adapter));
    }

    Button dayButton;

    @Override
    public final void bind(Object obj) {
        String text = (String)obj;
        int selectedColor = AppContextHolder.context.getResources().getColor(R.color.main_bk_color);
        int normalColor = AppContextHolder.context.getResources().getColor(R.color.white);

        // Items must parse as integers; e.g. with selectedDay 5, the item "5" gets the selected
        // color and every other row is set back to white.
        if (adapter.selectedDay == Integer.valueOf(text)) {
            dayButton.setBackgroundColor(selectedColor);
        }else {
            dayButton.setBackgroundColor(normalColor);
        }


        dayButton.setText(text);
    }
}
