/*
 * Tappable row that shows a list dialog of its string items through the host fragment's manager.
 * The ListDialogFragment is created on the first tap and reused, with a TextSelectItemListener
 * wrapping this view, and each tap hands it a fresh copy of the items under the key_data argument.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.navigator.base.ListDialogFragment;
import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;

import java.util.List;

/**
 * 整个条目都为按钮，点击弹出一个浮动菜单来选择。
 */
public class TextSelectView extends LinearLayout implements OnClickListener {

    TextView labelView;
    private TextView valueView;

    public Fragment hostFragment;
    public List<String> items;

    ListDialogFragment dialog;
    NaviMarker selectListener;

    public TextSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(LayoutRes.textSelectView, this);
        valueView = (TextView) view.findViewById(Ids.itemLabel);
        labelView = (TextView) view.findViewById(Ids.itemValue);
        view.setOnClickListener(this);
    }

    private String[] getItemsArray() {
        // Copies items into an array in list order; onClick calls this only after checking that
        // items is non-null and non-empty.
        String[] array = new String[items.size()];
        int i = 0;
        for (String item : items) {
            array[i++] = item;
        }
        return array;
    }

    @Override
    public void onClick(View v) {
        // An unset or empty list makes the tap do nothing, so no empty dialog is shown.
        if (items == null || items.size() == 0) { return; }

        //hosting fragment must be setup ahead of time.
        if (hostFragment == null) { return; }

        // Created lazily, so its listener is attached once and the same dialog instance is shown
        // on later taps.
        if (dialog == null) {
            dialog = new ListDialogFragment();
            dialog.itemClickListener = new TextSelectItemListener(this);
        }
        Bundle arg = new Bundle();

        arg.putStringArray("key_data", getItemsArray());
        dialog.setArguments(arg);
        dialog.show(hostFragment.getFragmentManager(), "ListDialogFragment");
    }
}
