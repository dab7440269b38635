/*
 * Dialog that hosts a TimeSelectView for picking a day, week, month or year range.
 * createContentView builds the view, and onViewCreated then uses it to show the picker for the
 * preselected type and check its radio button. onViewCreated also installs
 * TimeSelectConfirmListener as the confirm action, which reads selectView and reports through
 * listener.
 */
package com.cydedor.crewapproval.count;

import android.os.Bundle;
import android.view.View;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.base.BaseDlgFragment;
import com.cydedor.crewapproval.count.CountFragment.ShowType;
import com.cydedor.crewapproval.count.widge.TimeSelectView;

public class TimeSelectDlg extends BaseDlgFragment {
    TimeSelectView selectView;

    private ShowType showType;

    /**
     * CountFragment sets this after construction; a dialog recreated by the system has none, so
     * the confirm listener skips the callback.
     */
    TimeSelectListener listener;

    /**
     * Used when the system recreates the dialog: no type is preselected, which shows the day picker.
     */
    public TimeSelectDlg() {
    }

    public TimeSelectDlg(ShowType showType) {
        super();
        this.showType = showType;
    }

    @Override
    public final View createContentView() {
        selectView = new TimeSelectView(getActivity());
        return selectView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        okClickListener = new TimeSelectConfirmListener(this);

        if (this.showType == ShowType.DAY) {
            selectView.showView(selectView.dayView);

            selectView.radioGroup.check(R.id.dayId);
        }else if (this.showType == ShowType.WEEK) {
            selectView.showView(selectView.weekView);
            selectView.radioGroup.check(R.id.weekId);

        }else if (this.showType == ShowType.MONTH) {
            selectView.showView(selectView.yearMonthView);
            // Month and year share one picker; only the visibility of the month column tells them
            // apart.
            selectView.yearMonthView.setMonthVisible(true);
            selectView.radioGroup.check(R.id.monthId);

        }else if (this.showType == ShowType.YEAR) {
            selectView.showView(selectView.yearMonthView);
            selectView.yearMonthView.setMonthVisible(false);
            selectView.radioGroup.check(R.id.yearId);

        }

    }

}
