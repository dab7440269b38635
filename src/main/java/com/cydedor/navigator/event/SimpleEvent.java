/*
 * ResultEvent subtype with the same code and payload. EventBus also delivers it to handlers
 * declared for ResultEvent.
 */
package com.cydedor.navigator.event;

public final class SimpleEvent extends ResultEvent {
    public SimpleEvent(int code, Object data) {
        super(code, data);
    }
}
