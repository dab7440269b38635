/*
 * Callback that receives the type and time range chosen in TimeSelectDlg.
 */
package com.cydedor.crewapproval.count;

import com.cydedor.crewapproval.count.CountFragment.ShowType;
import com.cydedor.crewapproval.count.widge.TimeRange;

public interface TimeSelectListener {

    void onTimeSelected(ShowType showType, TimeRange range);
}
