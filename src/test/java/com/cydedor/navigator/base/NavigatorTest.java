/*
 * Drives the library's activity, dialog, tab, list and menu base classes through small subclasses
 * hosted in HostActivity. Each test builds a fresh activity, attaches fragments with commitNow so
 * their views exist at once, and idles the main looper after a click so posted dismissals and page
 * changes have happened before the asserts. ListPage records each hook call as a string, so one
 * list assert checks both the values and their order. The last test posts LoadingEvents on the
 * default EventBus and watches the progress dialog.
 */
package com.cydedor.navigator.base;

import static com.cydedor.crewapproval.AppTestSupport.pickFromPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydedor.crewapproval.R;
import com.cydedor.navigator.event.LoadingEvent;
import com.cydedor.navigator.widget.NaviBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The library's activity, fragment and dialog shells, used by a caller as their code expects.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
    public static class HostActivity extends BaseActivity {
        /**
         * Set by onBackPressed in place of the default behaviour, so a test can see that the
         * action bar's back control was used without the activity finishing.
         */
        boolean backPressed;

        @Override
        public void onBackPressed() {
            backPressed = true;
        }
    }

    public static class NoteDialog extends BaseDlgFragment {
        /**
         * Per-instance answer for hasFooter, so one dialog class covers both the plain and the
         * footer case.
         */
        boolean footer;

        @Override
        public View createBody() {
            // The body is a plain TextView with the text "body"; the first test finds it as the
            // first child of the dialog's container.
            TextView body = new TextView(getActivity());
            body.setText("body");
            return body;
        }

        @Override
        public boolean hasFooter() {
            return footer;
        }
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle state) {
            // Each tab page is an empty View; only the fragment class matters to the paging tests.
            return new View(getActivity());
        }
    }

    public static class Tabs extends BaseTabFragment {
        @Override
        protected View createContentView() {
            // The content view must contain a NaviBar and a ViewPager with these ids; the tests
            // then reach them through tabs.naviBar and tabs.viewPager.
            LinearLayout content = new LinearLayout(getActivity());
            content.setOrientation(LinearLayout.VERTICAL);
            NaviBar bar = new NaviBar(getActivity());
            bar.setId(R.id.naviBarId);
            ViewPager pager = new ViewPager(getActivity());
            pager.setId(R.id.viewPagerId);
            content.addView(bar);
            // -1 is MATCH_PARENT width; the pager gets a fixed 400 px height.
            content.addView(pager, new LinearLayout.LayoutParams(-1, 400));
            return content;
        }

        @Override
        public List<TabInfo> createTabs() {
            List<TabInfo> tabs = new ArrayList<>();
            // Three tabs, indexed 0 to 2 and titled 页0 to 页2. Each has a normal icon and a
            // selected icon; tabsPageAndSelectTogether expects the selected one on the active tab.
            for (int i = 0; i < 3; i++) {
                TabInfo tab = new TabInfo();
                tab.index = i;
                tab.title = "页" + i;
                tab.iconResId = R.mipmap.count;
                tab.selectedIconResId = R.mipmap.signed;
                tab.fragmentClass = PageFragment.class;
                tabs.add(tab);
            }
            return tabs;
        }
    }

    /** A list page that wants the long-press dialog and the menu, and records what reaches its hooks. */
    public static class ListPage extends BaseListFragment {
        /**
         * Hook calls in arrival order, such as "item 1", "dialog 2 1" and "menu 1".
         */
        final List<String> calls = new ArrayList<>();

        public ListPage() {
            // The flags and arrays are set in the constructor, before the fragment is attached.
            // items fills the action bar menu popup; longPressItems fills the long-press dialog.
            hasMenu = true;
            enableLongClick = true;
            items = new String[]{"刷新", "清空"};
            longPressItems = new String[]{"打开", "移除"};
        }

        @Override
        protected View createContentView() {
            ListView list = new ListView(getActivity());
            // The list needs this id; the tests then use it as page.listView.
            list.setId(R.id.listViewId);
            list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new String[]{"甲", "乙", "丙"}));
            return list;
        }

        @Override
        protected void onItemSelected(int position) {
            calls.add("item " + position);
        }

        @Override
        protected void onConfirm(int which) {
            calls.add("menu " + which);
        }

        @Override
        protected void onDialogItemSelected(int position, int which) {
            // position is the long-pressed row; which is the entry picked in the dialog.
            calls.add("dialog " + position + " " + which);
        }
    }

    /** Tabs of list pages with the menu on. */
    public static class ListTabs extends Tabs {
        public ListTabs() {
            // Turns on the action bar menu for the tab container, so a menu pick must reach the
            // page currently shown.
            enableMenu = true;
        }

        @Override
        public List<TabInfo> createTabs() {
            List<TabInfo> tabs = super.createTabs();
            for (TabInfo tab : tabs) {
                // Keeps the titles and icons from Tabs and swaps only the page class, so every
                // page is a ListPage.
                tab.fragmentClass = ListPage.class;
            }
            return tabs;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds HostActivity through create, start and resume, so fragments can be committed to it at
     * once.
     */
    private static HostActivity host() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void dialogShellShowsTitleBodyOptionalFooterAndCloses() {
        HostActivity activity = host();
        NoteDialog plain = new NoteDialog();
        plain.show(activity.getSupportFragmentManager(), "plain");
        idle();
        Dialog dialog = plain.getDialog();
        // The body from createBody ends up as child 0 of the ContainerLayoutId layout.
        assertEquals("body", ((TextView) ((LinearLayout) dialog.findViewById(R.id.ContainerLayoutId)).getChildAt(0)).getText());
        // hasFooter false hides the button panel.
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonPanelId).getVisibility());
        plain.titleView.setText("标题");
        // The close button dismisses the dialog. After idling, the fragment is gone from the
        // manager under its tag.
        dialog.findViewById(R.id.CloseBtnId).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("plain"));

        NoteDialog withFooter = new NoteDialog();
        withFooter.footer = true;
        // The second dialog has a footer and a hidden close button, so only the confirm button can
        // close it.
        withFooter.hideCloseButton = true;
        withFooter.show(activity.getSupportFragmentManager(), "footer");
        idle();
        assertEquals(View.VISIBLE, withFooter.getDialog().findViewById(R.id.buttonPanelId).getVisibility());
        assertEquals(View.GONE, withFooter.getDialog().findViewById(R.id.CloseBtnId).getVisibility());
        withFooter.getDialog().findViewById(R.id.confirmBtnId).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("footer"));
    }

    @Test
    public void listDialogListsItsItemsAndReportsTheTap() {
        HostActivity activity = host();
        ListDialogFragment list = new ListDialogFragment();
        // A one-element array lets the lambda write the tapped position back to the test.
        int[] tapped = {-1};
        list.itemClickListener = (parent, view, position, id) -> tapped[0] = position;
        Bundle args = new Bundle();
        // The entries are passed as arguments under the key "key_data"; the dialog shows them in
        // order, so index 1 is 乙.
        args.putStringArray("key_data", new String[]{"甲", "乙", "丙"});
        list.setArguments(args);
        list.show(activity.getSupportFragmentManager(), "list");
        idle();
        ListView view = (ListView) list.getDialog().findViewById(R.id.dialogListViewId);
        assertEquals(3, view.getAdapter().getCount());
        assertEquals("乙", view.getAdapter().getItem(1));
        // Tapping row 2 reaches itemClickListener with position 2.
        view.performItemClick(null, 2, 2);
        assertEquals(2, tapped[0]);
    }

    @Test
    public void actionBarItemsAndBackReachTheirListeners() {
        HostActivity activity = host();
        Tabs tabs = new Tabs();
        // commitNow creates the fragment's view at once, so actionBar exists before addItem.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        List<ClickableHolder> clicked = new ArrayList<>();
        // addItem returns a holder; the click hands that same holder to its listener, so the list
        // ends up holding exactly item.
        ClickableHolder item = tabs.actionBar.addItem(R.mipmap.set);
        item.listener = clicked::add;
        item.view.performClick();
        assertEquals(Arrays.asList(item), clicked);
        tabs.actionBar.findViewById(R.id.searchToggle).performClick();
        // The searchToggle click ends up in the host's onBackPressed.
        assertTrue(activity.backPressed);
    }

    @Test
    public void tabsPageAndSelectTogether() {
        HostActivity activity = host();
        Tabs tabs = new Tabs();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        idle();
        NaviBar bar = tabs.naviBar;
        // The bar and the pager adapter both have one entry per TabInfo from createTabs, here 3.
        assertEquals(3, bar.tabCount);
        assertEquals(3, tabs.viewPager.getAdapter().getCount());
        assertEquals("页1", bar.items.get(1).label.getText().toString());

        // Tapping tab 2 moves the pager to page 2, activates that tab and deactivates the others.
        bar.items.get(2).view.performClick();
        idle();
        assertEquals(2, tabs.viewPager.getCurrentItem());
        assertTrue(bar.items.get(2).view.isActivated());
        assertFalse(bar.items.get(0).view.isActivated());

        // Paging the other way moves the bar's selection and gives the active tab its
        // selectedIconResId.
        tabs.viewPager.setCurrentItem(1);
        idle();
        assertEquals(1, bar.selectedIndex);
        assertTrue(bar.items.get(1).view.isActivated());
        assertEquals(R.mipmap.signed, shadowOf(bar.items.get(1).icon.getDrawable()).getCreatedFromResId());
        // The adapter builds each page from the tab's fragmentClass.
        assertSame(PageFragment.class, tabs.tabsAdapter.getItem(1).getClass());
    }

    @Test
    public void listPageHooksGetTheTappedRowsAndEntries() {
        HostActivity activity = host();
        ListPage page = new ListPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Tapping row 1 calls onItemSelected(1).
        page.listView.performItemClick(null, 1, 1);
        // The long-press listener is called directly for row 2. The dialog it shows is found by
        // the tag "ListDialogFragment", and picking its entry 1 calls onDialogItemSelected(2, 1).
        page.listView.getOnItemLongClickListener().onItemLongClick(page.listView, null, 2, 2);
        idle();
        ListDialogFragment dialog = (ListDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ListDialogFragment");
        ((ListView) dialog.getDialog().findViewById(R.id.dialogListViewId)).performItemClick(null, 1, 1);
        idle();
        page.actionBar.findViewById(R.id.actionItemIcon).performClick();
        // The action bar icon opens a popup of items. pickFromPopup returns the entries shown and
        // picks 清空, index 1, which calls onConfirm(1).
        assertEquals(Arrays.asList("刷新", "清空"), pickFromPopup("清空"));
        assertEquals(Arrays.asList("item 1", "dialog 2 1", "menu 1"), page.calls);
    }

    @Test
    public void tabMenuReachesTheShownPageAfterRecreation() {
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ListTabs(), "tabs").commitNow();
        idle();
        // recreate destroys and rebuilds the activity. The fragment manager restores ListTabs and
        // its pages as new instances, so the test looks them up again by tag.
        host.recreate();
        idle();
        ListTabs tabs = (ListTabs) host.get().getSupportFragmentManager().findFragmentByTag("tabs");
        tabs.actionBar.findViewById(R.id.actionItemIcon).performClick();
        pickFromPopup("刷新");
        // The first child fragment of the restored tabs is the page shown. The menu pick 刷新, index
        // 0, must reach that restored page as onConfirm(0), not an instance from before
        // recreation.
        ListPage shown = (ListPage) tabs.getChildFragmentManager().getFragments().get(0);
        assertTrue(shown.isAdded());
        assertEquals(Arrays.asList("menu 0"), shown.calls);
    }

    @Test
    public void loadingEventShowsAndHidesTheProgress() {
        HostActivity activity = host();
        LoadingEvent loading = new LoadingEvent();
        loading.loading = true;
        // loading = true shows a progress dialog. A new LoadingEvent with its default loading
        // value hides it again.
        EventBus.getDefault().post(loading);
        idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        LoadingEvent done = new LoadingEvent();
        EventBus.getDefault().post(done);
        idle();
        assertFalse(progress.isShowing());
        activity.finish();
    }
}
