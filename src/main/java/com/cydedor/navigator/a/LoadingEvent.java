package com.cydedor.navigator.a;

/**
 * Posted to show (true) or dismiss (false) the activity's progress dialog.
 */
public final class LoadingEvent {
    public boolean loading;
}
