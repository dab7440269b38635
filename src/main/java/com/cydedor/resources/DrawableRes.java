package com.cydedor.resources;

import com.cydedor.crewapproval.R;

/**
 * Drawables that the library sets, taken from the app's generated R.
 */
public final class DrawableRes {
    public static final int popupBackground = R.drawable.main_radis_background_up;
}
