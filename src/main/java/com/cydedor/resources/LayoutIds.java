/*
 * Holds one fixed layout resource id as an integer constant.
 */
package com.cydedor.resources;

public final class LayoutIds {
    public static final int layoutId = 2130968588;
}
