package com.cydedor.resources;

import com.cydedor.crewapproval.R;

/**
 * Layouts that the library inflates, taken from the app's generated R.
 */
public final class LayoutRes {
    public static final int popupList = R.layout.select_popup_list;
    public static final int popupItem = R.layout.select_popup_item;
}
