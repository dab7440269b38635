/*
 * Event object carrying a single int value set at construction.
 */
package com.cydedor.crewapproval.holder;

public final class ReportApprovedEvent {
    public int value;

    public ReportApprovedEvent(int value) {
        this.value = value;
    }
}
