/*
 * Copies view ids from the app's generated R into int constants. Every field keeps exactly the
 * name of its R.id entry, including the capitalized ContainerLayoutId and CloseBtnId. Library
 * layouts and lookups read their ids from here, so an id dropped from the app's resources stops
 * this class from compiling.
 */
package com.cydedor.resources;

import com.cydedor.crewapproval.R;

/**
 * View ids of the library's layouts, taken from the app's generated R.
 */
public final class Ids {
    /**
     * The values are whatever R assigns in the current build, and they can differ between builds,
     * so compare views against these fields and never against stored numbers.
     */
    public static final int popupListView = R.id.popupListView;
    public static final int popupItemText = R.id.popupItemText;
    public static final int menuItemIcon = R.id.menuItemIcon;
    public static final int menuItemTitle = R.id.menuItemTitle;
    public static final int menuList = R.id.menuList;
    public static final int menuTitle = R.id.menuTitle;
    public static final int menuFooter = R.id.menuFooter;
    public static final int naviBarId = R.id.naviBarId;
    public static final int viewPagerId = R.id.viewPagerId;
    public static final int listViewId = R.id.listViewId;
    public static final int ContainerLayoutId = R.id.ContainerLayoutId;
    public static final int dialogTitleId = R.id.dialogTitleId;
    public static final int dialogRootId = R.id.dialogRootId;
    public static final int titleBarId = R.id.titleBarId;
    /**
     * Confirm, cancel and close are three distinct ids; CloseBtnId's capital C must stay as it is
     * to match its R entry.
     */
    public static final int confirmBtnId = R.id.confirmBtnId;
    public static final int cancelBtnId = R.id.cancelBtnId;
    public static final int CloseBtnId = R.id.CloseBtnId;
    public static final int buttonPanelId = R.id.buttonPanelId;
    public static final int dialogListViewId = R.id.dialogListViewId;
    public static final int itemTextId = R.id.itemTextId;
    public static final int contentContainerId = R.id.contentContainerId;
    public static final int actionBarId = R.id.actionBarId;
    public static final int itemValue = R.id.itemValue;
    public static final int itemLabel = R.id.itemLabel;
    public static final int switchIcon = R.id.switchIcon;
    public static final int navi_item_icon = R.id.navi_item_icon;
    public static final int navi_item_label = R.id.navi_item_label;
    public static final int naviBarContainer = R.id.naviBarContainer;
    public static final int actionBarLeft = R.id.actionBarLeft;
    public static final int actionBarRight = R.id.actionBarRight;
    public static final int actionBarTitle = R.id.actionBarTitle;
    public static final int searchContainer = R.id.searchContainer;
    public static final int searchInput = R.id.searchInput;
    public static final int searchToggle = R.id.searchToggle;
    public static final int searchClear = R.id.searchClear;
    public static final int actionItemIcon = R.id.actionItemIcon;
    public static final int inputSwitchLabel = R.id.inputSwitchLabel;
    public static final int inputSwitch = R.id.inputSwitch;
    public static final int hemisphereToggle = R.id.hemisphereToggle;
    /**
     * Degrees, minutes and seconds have one input id each, so a lookup of the whole angle needs
     * all three.
     */
    public static final int degrees_input = R.id.degrees_input;
    public static final int minutes_input = R.id.minutes_input;
    public static final int seconds_input = R.id.seconds_input;
    /**
     * Nine digit ids run from first_digit to ninth_digit; there is no tenth, so code that walks
     * them by position stops at nine.
     */
    public static final int first_digit = R.id.first_digit;
    public static final int second_digit = R.id.second_digit;
    public static final int third_digit = R.id.third_digit;
    public static final int fourth_digit = R.id.fourth_digit;
    public static final int fifth_digit = R.id.fifth_digit;
    public static final int sixth_digit = R.id.sixth_digit;
    public static final int seventh_digit = R.id.seventh_digit;
    public static final int eighth_digit = R.id.eighth_digit;
    public static final int ninth_digit = R.id.ninth_digit;
    public static final int integer_label = R.id.integer_label;
    /**
     * x_input and y_input are two separate ids, one per coordinate.
     */
    public static final int x_input = R.id.x_input;
    public static final int y_input = R.id.y_input;
    public static final int textView = R.id.textView;
    /**
     * The number pad's grid, cancel button, confirm button and item image each have their own id.
     */
    public static final int number_pad_grid = R.id.number_pad_grid;
    public static final int number_pad_cancel = R.id.number_pad_cancel;
    public static final int number_pad_confirm = R.id.number_pad_confirm;
    public static final int number_pad_item_image = R.id.number_pad_item_image;
}
