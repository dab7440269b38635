/*
 * Receives NumberPadPopup's action codes: 1 for a digit key, 2 for cancel, 3 and 4 for the move
 * keys, 5 for confirm.
 */
package com.cydedor.widget;

public interface NumberPadListener
{

    public abstract void onAction(int i);
}
