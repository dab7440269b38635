/*
 * Generic envelope that Gson fills from the Code, Data and Message keys of each API reply. Callers
 * read code and data, while message is only visible through toString.
 */
package com.cydedor.crewapproval.web;

import com.google.gson.annotations.SerializedName;

public final class BaseResult<T> {
    @SerializedName("Code")
    public int code;
    @SerializedName("Data")
    public T data;
    @SerializedName("Message")
    private String message;

    @Override
    public final String toString() {
        return "BaseResult{ code=" + this.code + ", message='" + this.message + ", com.cydedor.crewapproval.data=" + this.data + "}";
    }
}
