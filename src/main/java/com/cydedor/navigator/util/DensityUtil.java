/*
 * Converts dp to pixels using the static displayMetrics, which must be set before the first call.
 */
package com.cydedor.navigator.util;

import android.util.DisplayMetrics;

public final class DensityUtil {
    public static DisplayMetrics displayMetrics;

    public static int dpToPx(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * displayMetrics.density + 0.5f);
    }
}
