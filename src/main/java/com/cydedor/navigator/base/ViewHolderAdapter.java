/*
 * List adapter over items that inflates a row layout only when no recycled view is offered. It
 * keeps a ViewHolder in each row's tag and rebinds that holder with the item for the row's
 * position.
 */
package com.cydedor.navigator.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cydedor.util.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewHolderAdapter<T> extends BaseAdapter {
    public List<T> items = new ArrayList<>();

    // 设置内容
    public final void setItems(List<T> inItems) {
        // Copies into the adapter's own list, so later changes to inItems do not show. An empty
        // list clears the rows, and a null one throws.
        items.clear();
        items.addAll(inItems);
        this.notifyDataSetChanged();
    }

    // 获取布局id
    protected abstract int getLayoutId();

    // 返回viewHolder实例
    protected abstract ViewHolder<T> createViewHolder(View view);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> viewHolder;
        if (convertView == null) {
            convertView = AppContextHolder.layoutInflater.inflate(getLayoutId(), null);
            convertView.setTag(createViewHolder(convertView));
        }
        // Recycled views already carry a holder from createViewHolder in their tag.
        viewHolder = (ViewHolder<T>) convertView.getTag();
        viewHolder.bind(getItem(position));
        return convertView;
    }
}
