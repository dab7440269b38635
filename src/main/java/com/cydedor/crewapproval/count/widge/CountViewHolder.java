/*
 * Binds one CountItem to a row view. The constructor looks up the three text views once, and bind
 * copies the item's strings into them each time the row is shown.
 */
package com.cydedor.crewapproval.count.widge;

import android.view.View;
import android.widget.TextView;

import com.cydedor.crewapproval.R;
import com.cydedor.navigator.base.ViewHolder;

final class CountViewHolder extends ViewHolder {
    CountAdapter adapter;
    TextView timeText;
    TextView boatCountText;
    TextView personCountText;

    public CountViewHolder(CountAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        timeText = view.findViewById(R.id.timeTxtId);
        boatCountText = view.findViewById(R.id.boatCountTxtId);
        personCountText = view.findViewById(R.id.personCountTxtId);
    }

    @Override
    public final void bind(Object rawData) {
        // The cast assumes the adapter holds only CountItem objects; any other type throws
        // ClassCastException here.
        CountItem item = (CountItem) rawData;
        timeText.setText(item.time);
        boatCountText.setText(item.boatCount);
        personCountText.setText(item.personCount);
    }
}
