/*
 * Receives the report of a list row when the row's pass or cancel button is pressed.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.approved.ReportData;

public interface ReportActionListener {
    void onPass(ReportData data);

    void onCancel(ReportData data);
}
