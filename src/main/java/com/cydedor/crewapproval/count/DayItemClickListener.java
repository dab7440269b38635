/*
 * Marks a tapped day button as selected: it colors the button at once, stores the button's number
 * as the adapter's selectedDay, and redraws the list so DayViewHolder.bind clears the previous
 * highlight.
 */
package com.cydedor.crewapproval.count;

import android.view.View;

import com.cydedor.crewapproval.R;
import com.cydedor.util.AppContextHolder;

final class DayItemClickListener implements View.OnClickListener {

    final DayViewHolder holder;
    final DayListAdapter adapter;

    DayItemClickListener(DayViewHolder holder, DayListAdapter adapter) {

        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        int selectedColor = AppContextHolder.context.getResources().getColor(R.color.main_bk_color);

        holder.dayButton.setBackgroundColor(selectedColor);
        // The button text must be a plain number, as set by DayViewHolder.bind, or parsing throws
        // NumberFormatException.
        holder.adapter.selectedDay = Integer.valueOf(holder.dayButton.getText().toString());
        holder.adapter.notifyDataSetChanged();
    }
}
