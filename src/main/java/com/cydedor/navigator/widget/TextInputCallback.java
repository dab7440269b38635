/*
 * Callback receiving entered text; TextInputDoneListener implements it to store the value and
 * close its dialog.
 */
package com.cydedor.navigator.widget;

public interface TextInputCallback
{

    public abstract void onTextEntered(String s);
}
