/*
 * Empty interface with no members, usable only as a type tag.
 */
package com.cydedor.navigator.widget;

public interface NaviMarker
{
}
