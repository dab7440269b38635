/*
 * Serializable record of a payload, its SmsState and a priority, printed in full by toString.
 */
package com.cydedor.sms;

import java.io.Serializable;

public class SmsData implements Serializable {
    private Object data;
    private SmsState smsState;
    private int priority;

    @Override
    public String toString() {
        return "SmsData{data=" + data + ", smsState=" + smsState + ", priority=" + priority + "}";
    }
}
