/*
 * Blank test: null, empty and whitespace-only strings such as "  " all count as empty.
 */
package com.cydedor.navigator.util;

import java.text.SimpleDateFormat;

public final class StringUtil {
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static boolean isEmpty(String inStr) {
        return (inStr == null || inStr.trim().equals(""));
    }
}
