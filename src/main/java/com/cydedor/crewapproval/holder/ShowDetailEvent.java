/*
 * Event with an int code and an object payload; the no-argument constructor sets code 1 and
 * payload null.
 */
package com.cydedor.crewapproval.holder;

public final class ShowDetailEvent {
    public int code;
    public Object payload;

    public ShowDetailEvent() {
        this(1, null);
    }

    public ShowDetailEvent(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
