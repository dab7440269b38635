/*
 * Each constant copies one drawable id from the app's R when this class is initialized. A drawable
 * removed or renamed in the app makes this class fail to compile rather than fail at run time.
 */
package com.cydedor.resources;

import com.cydedor.crewapproval.R;

/**
 * Drawables that the library sets, taken from the app's generated R.
 */
public final class DrawableRes {
    /**
     * Unlike most fields here, this name differs from its resource name, so callers must use
     * popupBackground, not main_radis_background_up.
     */
    public static final int popupBackground = R.drawable.main_radis_background_up;
    public static final int dialogBackground = R.drawable.dialog_background;
    public static final int digit_spinner_shape = R.drawable.digit_spinner_shape;
    public static final int digit_spinner_focused_shape = R.drawable.digit_spinner_focused_shape;
    public static final int menuIcon = R.drawable.menu_icon;
    public static final int switchOn = R.drawable.switch_on;
    public static final int switchOff = R.drawable.switch_off;
    /**
     * The ten digit keys 0 to 9 plus the left and right keys give twelve numpad drawables in all.
     */
    public static final int numpad_key_0 = R.drawable.numpad_key_0;
    public static final int numpad_key_1 = R.drawable.numpad_key_1;
    public static final int numpad_key_2 = R.drawable.numpad_key_2;
    public static final int numpad_key_3 = R.drawable.numpad_key_3;
    public static final int numpad_key_4 = R.drawable.numpad_key_4;
    public static final int numpad_key_5 = R.drawable.numpad_key_5;
    public static final int numpad_key_6 = R.drawable.numpad_key_6;
    public static final int numpad_key_7 = R.drawable.numpad_key_7;
    public static final int numpad_key_8 = R.drawable.numpad_key_8;
    public static final int numpad_key_9 = R.drawable.numpad_key_9;
    public static final int numpad_key_left = R.drawable.numpad_key_left;
    public static final int numpad_key_right = R.drawable.numpad_key_right;
}
