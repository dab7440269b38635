/*
 * Dropdown-style popup that lists strings in a ListView, with rows built by SelectItemAdapter from
 * this window's package-private items, inflater and layout ids. A tap reports the row index
 * through the DialogInterface listener, passing null as the dialog, and then closes the popup. The
 * window is focusable and closes on outside touches, and showAtLocation toggles it: calling it
 * while shown closes it instead.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cydedor.library.resources.DimenRes;
import com.cydedor.resources.DrawableRes;
import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;

/** 选择列表框 */
public final class SelectPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    ListView listView = null;
    LayoutInflater inflater;
    private View anchorView;
    String[] items;
    int itemLayoutId;
    int itemTextId;
    private DialogInterface.OnClickListener itemClickListener;
    private SelectItemAdapter adapter;

    public SelectPopupWindow(Context context, View anchorView, String[] items, DialogInterface.OnClickListener itemClickListener) {
        this(context, anchorView, items, itemClickListener, 0, 0);
    }

    public SelectPopupWindow(Context context, View anchorView, String[] items, DialogInterface.OnClickListener itemClickListener, int itemLayout, int itemTextView) {
        super(context);

        Resources res = context.getResources();
        Drawable transparentBg = res.getDrawable(DrawableRes.popupBackground);
        setBackgroundDrawable(transparentBg);

        this.anchorView = anchorView;
        this.items = items;
        // Zero selects a default, so the short constructor gets the standard popup row and its
        // text view; for example, an itemLayout of 0 picks LayoutRes.popupItem.
        this.itemLayoutId = itemLayout == 0 ? LayoutRes.popupItem : itemLayout;
        this.itemTextId = itemTextView == 0 ? Ids.popupItemText : itemTextView;

        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.popupList, null);
        listView = (ListView) view.findViewById(Ids.popupListView);

        // Width comes from a dimension resource, and height wraps the list content.
        this.setWidth(res.getDimensionPixelOffset(DimenRes.popupWidth));

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.itemClickListener = itemClickListener;

        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //实现数据源的适配器
        adapter = new SelectItemAdapter(this);
        // 设置adapter
        listView.setAdapter(adapter);
        // 设置监听器
        listView.setOnItemClickListener(this);
        listView.setOnItemSelectedListener(this);
        // 设置PopupWindow的View
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
    }

    @Override

    public final void showAtLocation(View parent, int gravity, int x, int y) {

        // A second call while showing acts as a close, so the same trigger can open and dismiss
        // the popup.
        if (this.isShowing()) {

            this.dismiss();

        } else {

            super.showAtLocation(parent, gravity, x, y);

            this.setFocusable(true);

            // update applies the focusable setting to the window that is already showing.
            this.update();

        }

    }



    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            // The position is the adapter index, which is also the index into items.
            itemClickListener.onClick(null, position);
        }
        // Dismissed after every tap, whether or not a listener is set.
        dismiss();
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
