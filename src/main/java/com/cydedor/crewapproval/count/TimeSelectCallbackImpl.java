/*
 * Applies a range picked in TimeSelectDlg to CountFragment: it updates the time label, stores the
 * type and range so later refreshes reuse them, requests fresh data and closes the dialog.
 */
package com.cydedor.crewapproval.count;

import com.cydedor.crewapproval.count.CountFragment.ShowType;
import com.cydedor.crewapproval.count.widge.TimeRange;

final class TimeSelectCallbackImpl implements TimeSelectListener {
    final CountFragment fragment;

    TimeSelectCallbackImpl(CountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelected(ShowType showType, TimeRange range) {
        //更新时间字段
        fragment.mTimeBtn.setText(fragment.getTimeLabel(showType, range));

        // showType must be set before the reply arrives, since showStatistics reads it to lay out
        // the slots.
        fragment.showType = showType;
        fragment.beginTime = range.startMillis;
        fragment.endTime = range.endMillis;


        //更新列表数据
        fragment.requestStatistics(showType, range.startMillis, range.endMillis);

        //dismiss dlg
        fragment.timeDlg.dismiss();
    }
}
