package com.cydedor.resources;

import com.cydedor.crewapproval.R;

/**
 * View ids of the library's layouts, taken from the app's generated R.
 */
public final class Ids {
    public static final int popupListView = R.id.popupListView;
    public static final int popupItemText = R.id.popupItemText;
}
