/*
 * Comparator that puts a larger approvalTime before a smaller one: 200 against 100 gives -1, 100
 * against 200 gives 1, and equal times give 0.
 */
package com.cydedor.crewapproval.approved;

import java.util.Comparator;

// orders reports by approval time, newest first
final class ReportTimeComparator implements Comparator<ReportData>
{
    final ApprovedManager manager;

    ReportTimeComparator(ApprovedManager manager) {
        this.manager = manager;
    }

    @Override
    public final int compare(ReportData first, ReportData second)
    {
        if(first.approvalTime > second.approvalTime) {
            return -1;
        } else {
            return first.approvalTime != second.approvalTime ? 1 : 0;
        }
    }
}
