package com.cydedor.crewapproval.holder;

/**
 * A mutable int holder. Every holder of the reference sees writes to value.
 */
public final class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
