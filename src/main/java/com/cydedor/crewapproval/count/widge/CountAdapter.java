/*
 * Supplies the count list rows: each row is inflated from the count_item layout and wrapped in a
 * CountViewHolder, which fills it from a CountItem.
 */
package com.cydedor.crewapproval.count.widge;

import android.view.View;

import com.cydedor.crewapproval.R;
import com.cydedor.navigator.base.ViewHolder;
import com.cydedor.navigator.base.ViewHolderAdapter;

public final class CountAdapter extends ViewHolderAdapter<CountItem> {
    @Override
    protected final int getLayoutId() {
        return R.layout.count_item;
    }

    @Override
    protected final ViewHolder createViewHolder(View view) {
        return new CountViewHolder(this, view);
    }
}
