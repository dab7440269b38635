/*
 * Binds ButterKnife fields to a row view once. ViewHolderAdapter then calls bind with each item
 * that the row shows.
 */
package com.cydedor.navigator.base;

import android.view.View;

import butterknife.ButterKnife;

public abstract class ViewHolder<T> {
    protected View itemView;

    public ViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    /**
     * 绑定数据
     *
     * @param item
     */
    public abstract void bind(T item);
}
