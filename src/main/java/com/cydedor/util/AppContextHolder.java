/*
 * Holds a process-wide Context and LayoutInflater in public static fields that stay null until
 * assigned.
 */
package com.cydedor.util;

import android.content.Context;
import android.view.LayoutInflater;

public final class AppContextHolder {
    public static Context context = null;
    public static LayoutInflater layoutInflater = null;
}
