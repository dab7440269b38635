/*
 * Event object carrying a single int value set at construction.
 */
package com.cydedor.crewapproval.holder;

public final class ReportRevokedEvent {
    public int value;

    public ReportRevokedEvent(int value) {
        this.value = value;
    }
}
