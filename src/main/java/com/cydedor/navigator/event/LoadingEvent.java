/*
 * Toggles the progress dialog in BaseActivity: loading true shows it, and false dismisses it.
 */
package com.cydedor.navigator.event;

public final class LoadingEvent {
    public boolean loading;
}
