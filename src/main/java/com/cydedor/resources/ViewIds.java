/*
 * Holds one fixed view resource id as an integer constant.
 */
package com.cydedor.resources;

public final class ViewIds {
    public static final int viewId = 2131361884;
}
