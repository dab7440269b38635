/*
 * Declares an empty final class whose instances hold no data.
 */
package com.cydedor.crewapproval.holder;

public final class ApprovalRequestEvent {
}
