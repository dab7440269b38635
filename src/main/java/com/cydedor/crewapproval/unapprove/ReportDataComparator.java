/*
 * Orders reports by reportTime, newest first: a larger time sorts earlier. For example, times 300
 * and 100 compare as -1, and equal times give 0.
 */
package com.cydedor.crewapproval.unapprove;

import java.util.Comparator;

final class ReportDataComparator implements Comparator<com.cydedor.crewapproval.approved.ReportData> {
    final UnApproveManager manager;

    ReportDataComparator(final UnApproveManager m) {
        this.manager = m;
    }

    @Override
    public final int compare(com.cydedor.crewapproval.approved.ReportData lhs, com.cydedor.crewapproval.approved.ReportData rhs) {
        if (lhs.reportTime > rhs.reportTime)
            return -1;
        else if (lhs.reportTime == rhs.reportTime)
            return 0;
        else
            return 1;
    }
}
