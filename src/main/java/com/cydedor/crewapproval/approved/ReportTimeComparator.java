package com.cydedor.crewapproval.approved;

import java.util.Comparator;

// orders reports by approval time, newest first
final class ReportTimeComparator implements Comparator
{
    final ApprovedManager manager;

    ReportTimeComparator(ApprovedManager manager1) {
        super();
        manager = manager1;
    }

    @Override
    public final int compare(Object report1, Object report2)
    {
        ReportData reportdata = (ReportData)report1;
        ReportData reportdata1 = (ReportData)report2;

        // A larger approvalTime sorts earlier. Equal times return 0, so a stable sort keeps their
        // original order.
        if(reportdata.approvalTime > reportdata1.approvalTime) {
            return -1;
        } else {
            return reportdata.approvalTime != reportdata1.approvalTime ? 1 : 0;
        }
    }
}
