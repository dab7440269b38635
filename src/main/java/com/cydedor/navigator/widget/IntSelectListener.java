/*
 * Callback that hands one selected integer to its implementer.
 */
package com.cydedor.navigator.widget;

public interface IntSelectListener
{

    public abstract void onIntSelected(int i);
}
