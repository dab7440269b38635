/*
 * Event object carrying one boolean that describes a connection state.
 */
package com.cydedor.crewapproval.holder;

public final class ConnectionStateEvent {
    public boolean flag;

    public ConnectionStateEvent(boolean flag) {
        this.flag = flag;
    }
}
