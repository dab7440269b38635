/*
 * Gathers, in one place, the layout ids that the library inflates. Each public static final int
 * copies the matching R.layout value from the app's generated R class when the class loads.
 * Renaming a layout file therefore means changing only the right-hand side here, and the class
 * holds nothing but these constants.
 */
package com.cydedor.resources;

import com.cydedor.crewapproval.R;

/**
 * Layouts that the library inflates, taken from the app's generated R.
 */
public final class LayoutRes {
    /**
     * Field names mix camelCase and underscore forms. Callers must use them exactly as written,
     * and renaming a field means changing every use.
     */
    public static final int popupList = R.layout.select_popup_list;
    public static final int popupItem = R.layout.select_popup_item;
    public static final int actionBar = R.layout.action_bar;
    public static final int actionBarFragment = R.layout.action_bar_fragment;
    public static final int actionBarItem = R.layout.action_bar_item;
    public static final int baseDialog = R.layout.base_dialog;
    public static final int double_x_picker = R.layout.double_x_picker;
    public static final int fragmentMenu = R.layout.fragment_menu;
    public static final int inputSwitchView = R.layout.input_switch_view;
    public static final int int_picker = R.layout.int_picker;
    public static final int integer_picker = R.layout.integer_picker;
    public static final int lat_long_picker = R.layout.lat_long_picker;
    public static final int listDialog = R.layout.list_dialog;
    public static final int listDialogItem = R.layout.list_dialog_item;
    public static final int menuItem = R.layout.menu_item;
    public static final int naviBar = R.layout.navi_bar;
    public static final int naviItem = R.layout.navi_item;
    public static final int number_pad_item = R.layout.number_pad_item;
    public static final int number_pad_popup = R.layout.number_pad_popup;
    public static final int selectPickerItem = R.layout.select_picker_item;
    public static final int switchView = R.layout.switch_view;
    public static final int textInputView = R.layout.text_input_view;
    public static final int textSelectView = R.layout.text_select_view;
}
