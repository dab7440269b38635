/*
 * Holds two fixed attribute resource ids as integer constants.
 */
package com.cydedor.resources;

public final class AttrIds {
    public static final int attrIdFirst = 2130771968;
    public static final int attrIdSecond = 2130771969;
}
