package com.cydedor.crewapproval.holder;

/**
 * A mutable boolean holder. Writes to flag are shared by all references to it.
 */
public final class FlagBox {
    public boolean flag;

    public FlagBox(boolean flag) {
        this.flag = flag;
    }
}
