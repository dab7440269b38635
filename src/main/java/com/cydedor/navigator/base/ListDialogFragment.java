/*
 * Title-less dialog that lists strings from its arguments and reports taps to an assigned item
 * click listener. ListItemLongClickListener fills in both before showing it.
 */
package com.cydedor.navigator.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydedor.resources.DrawableRes;
import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;

public class ListDialogFragment extends DialogFragment {
    /**
     * Must be set before the view is created, because onViewCreated attaches whatever value this
     * field holds at that moment.
     */
    public AdapterView.OnItemClickListener itemClickListener;
    ListView listView;
    private String[] items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog's background comes from a drawable resource instead of the default window
        // frame.
        getDialog().getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(DrawableRes.dialogBackground));
        View view = inflater.inflate(LayoutRes.listDialog, null);
        listView = (ListView) view.findViewById(Ids.dialogListViewId);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must hold a string array under key_data before the view is created;
        // getArguments returns null if none were set.
        items = getArguments().getStringArray("key_data");
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), LayoutRes.listDialogItem, Ids.itemTextId, items));
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView.
        ButterKnife.unbind(this);
    }
}
