/*
 * Applies the type chosen in CountFragment's popup: it sets the fragment's showType, copies the
 * chosen label onto the type button and resets the time button to a prompt. It neither requests
 * data nor changes beginTime and endTime; a new range takes effect only once the user picks one in
 * TimeSelectDlg.
 */
package com.cydedor.crewapproval.count;

import android.content.DialogInterface;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.count.CountFragment.ShowType;

final class ShowTypeDialogListener implements DialogInterface.OnClickListener {

    ShowTypeDialogListener(CountFragment fragment, String[] texts) {
        this.fragment = fragment;
        this.texts = texts;
    }

    final CountFragment fragment;
    final String[] texts;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index into texts, built in CountFragment.onClick in day, week, month, year
        // order; any other value is ignored.
        switch (which) {
            case 0:
                fragment.showType = ShowType.DAY;
                // CountFragment.onClick sets typeButton just before showing the popup, so it is
                // non-null here.
                fragment.typeButton.setText(texts[0]);
                //更新时间字段
                fragment.mTimeBtn.setText(fragment.getString(R.string.time_select));
                break;

            case 1:
                fragment.showType = ShowType.WEEK;
                fragment.typeButton.setText(texts[1]);
                //更新时间字段
                fragment.mTimeBtn.setText(fragment.getString(R.string.time_select));
                break;

            case 2:
                fragment.showType = ShowType.MONTH;
                fragment.typeButton.setText(texts[2]);
                //更新时间字段
                fragment.mTimeBtn.setText(fragment.getString(R.string.time_select));

                break;

            case 3:
                fragment.showType = ShowType.YEAR;
                fragment.typeButton.setText(texts[3]);
                //更新时间字段
                fragment.mTimeBtn.setText(fragment.getString(R.string.time_select));

                break;

            default:
                break;
        }
    }
}
