/*
 * Handles a click in a TextSelectView's list: the item at the clicked position, cast to String,
 * becomes the label text, and the view's dialog is dismissed.
 */
package com.cydedor.navigator.widget;

import android.view.View;
import android.widget.AdapterView;

final class TextSelectItemListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final TextSelectView view;

    TextSelectItemListener(TextSelectView view)
    {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View itemView, int position, long id)
    {
        if(view.selectListener != null) {
            view.items.get(position);
        }

        // position indexes view.items directly, so the list's adapter must hold the same items in
        // the same order.
        String text = (String)view.items.get(position);
        view.labelView.setText(text);
        view.dialog.dismiss();
    }
}
