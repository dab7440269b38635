/*
 * Static holder for a shared InputMethodManager; the field is null until something assigns it.
 */
package com.cydedor.navigator.util;

import android.view.inputmethod.InputMethodManager;

public final class InputMethodUtil {
    public static InputMethodManager inputMethodManager;
}
