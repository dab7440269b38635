/*
 * List adapter for day buttons whose items are day numbers given as strings; it tracks the
 * selected day and builds DayViewHolder rows.
 */
package com.cydedor.crewapproval.count;

import android.view.View;

import com.cydedor.crewapproval.R;
import com.cydedor.navigator.base.ViewHolder;
import com.cydedor.navigator.base.ViewHolderAdapter;

public final class DayListAdapter extends ViewHolderAdapter<String> {

    /**
     * Read by TimeSelectConfirmListener as the chosen day of the month; starts at 1.
     */
    public int selectedDay = 1;
    @Override
    protected final int getLayoutId() {
        return R.layout.day_item;
    }

    @Override
    protected final ViewHolder createViewHolder(View itemView) {
        return new DayViewHolder(this, itemView);
    }

}
