package com.cydedor.library.resources;

import com.cydedor.crewapproval.R;

/**
 * Dimensions that the library reads, taken from the app's generated R.
 */
public final class DimenRes {
    public static final int popupWidth = R.dimen.select_popup_width;
}
