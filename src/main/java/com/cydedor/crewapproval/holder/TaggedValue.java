package com.cydedor.crewapproval.holder;

public final class TaggedValue {
    public int code;
    public Object payload;

    /**
     * The no-argument form always gives code 1 and a null payload.
     */
    public TaggedValue() {
        this(1, null);
    }

    public TaggedValue(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
