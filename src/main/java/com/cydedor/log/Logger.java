/*
 * Static debug and error logging that writes each message both to Android's log, under a prefix
 * built from the shared tag, and through FileLogger to the navi log file.
 */
package com.cydedor.log;

import android.util.Log;

public final class Logger {
    /**
     * Shared by every message; setTag replaces it for all later calls.
     */
    private static String tag = "spaceon";
    private static boolean enabled = true;

    public static void enable() {
        enabled = true;
    }

    public static void logDebug(Object msg) {
        if (enabled) {
            String prefix = tag + ":";
            // A null message is logged as the text null instead of throwing.
            String strMsg = msg == null ? "null" : msg.toString();
            Log.d(prefix, strMsg);

            // The boolean from FileLogger is dropped, so file-logging failures stay silent.
            FileLogger.getInstance().log("navi", prefix + strMsg);
        }
    }

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    public static void logDebugTagged(String methodTag, Object msg) {
        if (enabled) {
            // With tag spaceon and methodTag init, the file line reads spaceon:init: followed by
            // the message.
            String prefix = tag + ":" + methodTag + ": ";
            String strMsg = msg == null ? "null" : msg.toString();
            Log.d(prefix, strMsg);

            FileLogger.getInstance().log("navi", prefix + strMsg);
        }
    }

    public static void logErrorTagged(String methodTag, Object msg) {
        if (enabled) {
            String prefix = tag + ":" + methodTag + ": ";
            String strMsg = msg == null ? "null" : msg.toString();
            Log.e(prefix, strMsg);

            FileLogger.getInstance().log("navi", prefix + strMsg);
        }
    }
}
