/*
 * Declares a memberless final class; each instance carries no data.
 */
package com.cydedor.crewapproval.holder;

public final class UnApproveListChangedEvent {
}
