/*
 * Action-bar fragment whose content holds a ListView. Small listener classes read and write its
 * package fields and route row clicks, row long presses and menu choices to three overridable
 * hooks.
 */
package com.cydedor.navigator.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydedor.resources.DrawableRes;
import com.cydedor.resources.Ids;

public abstract class BaseListFragment extends ActionBarFragment {
    ListView listView;
    protected String[] items;
    protected String[] longPressItems;
    ListDialogFragment listDialog;
    /**
     * Row of the last long press, kept for DialogItemClickListener. It stays -1 until the first
     * long press.
     */
    int selectedPosition = -1;
    protected boolean hasMenu = false;
    protected boolean enableLongClick = false;
    private AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(this);
    private AdapterView.OnItemLongClickListener itemLongClickListener = new ListItemLongClickListener(this);
    private OnViewClickListener actionCallback = new DropDownShowListener(this);
    DialogInterface.OnClickListener dialogClickListener = new DialogConfirmListener(this);
    AdapterView.OnItemClickListener dialogItemClickListener = new DialogItemClickListener(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(Ids.listViewId);
        listView.setOnItemClickListener(itemClickListener);

        // hasMenu and enableLongClick are read only here, so subclasses must set them before the
        // view is created.
        if (enableLongClick) {
            listView.setOnItemLongClickListener(itemLongClickListener);
        }
        if (hasMenu) {
            // The menu icon opens a popup of items whose listener is dialogClickListener, which
            // leads to onConfirm.
            actionBar.addItem(DrawableRes.menuIcon).listener = actionCallback;
        }
    }

    protected void onItemSelected(int position) {

    }

    protected void onConfirm(int which) {

    }

    /**
     * position is the long-pressed row, and which is the index chosen in the long-press dialog.
     */
    protected void onDialogItemSelected(int position, int which) {

    }
}
