/*
 * List adapter for SelectPopupWindow that reads the popup's string array, inflater and row layout
 * ids on every call, so it holds no data of its own.
 */
package com.cydedor.navigator.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class SelectItemAdapter extends BaseAdapter {

    final SelectPopupWindow popup;

    public SelectItemAdapter(SelectPopupWindow popup) {
        this.popup = popup;
    }

    private String getItemText(int position) {
        return popup.items[position];
    }

    //得到Item总数
    @Override
    public final int getCount() {
        // A null array gives an empty list instead of an exception.
        return popup.items == null ? 0 : popup.items.length;
    }

    //得到Item代表的对象
    @Override
    public final Object getItem(int position) {
        return getItemText(position);
    }

    //得到Item的id
    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, matching the index the popup reports on a tap.
        return position;
    }

    //得到Item的View视图
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are; only their text view is refilled below.
            convertView = popup.inflater.inflate(popup.itemLayoutId, null);
        }
        TextView t = (TextView) convertView.findViewById(popup.itemTextId);
        t.setText(getItemText(position));
        return convertView;
    }

}
