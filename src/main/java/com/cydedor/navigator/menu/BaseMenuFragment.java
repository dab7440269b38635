/*
 * Drives a list-based navigation drawer menu: a subclass supplies the entries through createItems,
 * and onCreateView puts them into a MenuAdapter after inflating the menu layout. The host activity
 * must implement NavigationDrawerCallbacks; onAttach checks this and keeps the reference until
 * onDetach clears it. Row taps go to a MenuItemClickListener, which reads this fragment's
 * package-private list, drawer and callback fields.
 */
package com.cydedor.navigator.menu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;

import java.util.List;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public abstract class BaseMenuFragment extends Fragment {

    /**
     * Package-private so MenuItemClickListener can close the drawer; the listener skips that step
     * while drawerLayout is null.
     */
    DrawerLayout drawerLayout;
    View drawerView;
    ListView listView;
    private View footerView;
    private TextView titleView;

    private MenuAdapter adapter;
    NavigationDrawerCallbacks callbacks;

    //## Abstract methods
    protected abstract List<MenuItem> createItems();

    //## Lifecycle methods

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            // The cast failure is rethrown with a message naming the interface the activity must
            // implement.
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragmentMenu, container, false);
        listView = (ListView) view.findViewById(Ids.menuList);
        listView.setOnItemClickListener(new MenuItemClickListener(this));

        titleView = (TextView) view.findViewById(Ids.menuTitle);
        footerView = view.findViewById(Ids.menuFooter);

        // The adapter is attached before the items are loaded, and createItems runs on every view
        // creation, so the menu list is rebuilt whenever the view is recreated.
        adapter = new MenuAdapter();
        listView.setAdapter(adapter);
        List<MenuItem> items = createItems();
        adapter.setItems(items);
        return view;
    }

    @Override public void onDetach() {
        super.onDetach();
        // Cleared so a tap after detach is not forwarded; the click listener checks callbacks for
        // null before calling it.
        callbacks = null;
    }

}
