/*
 * Event that carries a result code and an arbitrary payload, received by the base classes'
 * onEventMainThread handlers.
 */
package com.cydedor.navigator.event;

public class ResultEvent {
    public int code;
    public Object data;

    public ResultEvent(int inCode, Object inData) {
        this.code = inCode;
        this.data = inData;
    }
}
