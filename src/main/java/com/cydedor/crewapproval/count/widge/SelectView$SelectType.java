/*
 * Decides what a SelectView steps through and how its label is drawn.
 */
package com.cydedor.crewapproval.count.widge;

public enum SelectView$SelectType {
    YEAR,
    MONTH,
    WEEK,
}
