/*
 * Holds one process-wide static boolean switch, false until some code sets it.
 */
package com.cydedor.crewapproval;

/**
 * 用于记录全局状态的开关值
 */

public final class AppFlags {
    public static boolean enabled;
}
