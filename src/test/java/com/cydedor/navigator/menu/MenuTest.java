/*
 * Checks that a BaseMenuFragment subclass lists the entries from createItems and passes a tapped
 * row's position to the activity through NavigationDrawerCallbacks. The fragment is added to an
 * activity that records each position it receives.
 */
package com.cydedor.navigator.menu;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.cydedor.crewapproval.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    public static class DrawerActivity extends FragmentActivity implements NavigationDrawerCallbacks {
        /**
         * Positions received through onNavigationDrawerItemSelected, in order.
         */
        final List<Integer> selected = new ArrayList<>();

        @Override
        public void onNavigationDrawerItemSelected(int position) {
            selected.add(position);
        }
    }

    public static class Menu extends BaseMenuFragment {
        @Override
        protected List<MenuItem> createItems() {
            // Two entries, each given by an icon resource and a title string resource, not by
            // literal text.
            MenuItem reports = new MenuItem();
            reports.iconRes = R.mipmap.unsign;
            reports.titleRes = R.string.unsign_menu;
            MenuItem settings = new MenuItem();
            settings.iconRes = R.mipmap.set;
            settings.titleRes = R.string.set_menu;
            return Arrays.asList(reports, settings);
        }
    }

    @Test
    public void itemsComeFromCreateItemsAndATapReachesTheActivity() {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Menu menu = new Menu();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        assertEquals(2, menu.listView.getAdapter().getCount());
        // Measuring and laying out make the ListView create its row views; without them
        // getChildAt(1) would return null.
        menu.listView.measure(0, 0);
        menu.listView.layout(0, 0, 400, 400);
        // Row 1 shows the resolved text of its titleRes in menuItemTitle.
        TextView title = (TextView) menu.listView.getChildAt(1).findViewById(R.id.menuItemTitle);
        assertEquals(activity.getString(R.string.set_menu), title.getText().toString());
        // Tapping row 1 sends position 1 to the activity, and only that.
        menu.listView.performItemClick(menu.listView.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList(1), activity.selected);
    }
}
