/*
 * Shows the option picked in a dialog in mInOutHarborTxt and updates the two label fields that
 * depend on that choice.
 */
package com.cydedor.crewapproval.unapprove;

import android.content.DialogInterface;

import com.cydedor.crewapproval.R;

import java.util.List;

final class InOutHarborSelectListener implements DialogInterface.OnClickListener {
    final AddReportFragment fragment;
    final List<String> options;

    InOutHarborSelectListener(AddReportFragment f, List<String> options) {
        this.fragment = f;
        this.options = options;
    }

    @Override
    public final void onClick(final DialogInterface dialog,final int which) {
        String inOutHarbor=this.options.get(which);
        this.fragment.mInOutHarborTxt.setText(inOutHarbor);
        // The choice is compared with the in_harbor string resource, so the options must use that
        // same resource text. Any other value takes the out_harbor_time and front_habor labels.
        if(inOutHarbor.equals(this.fragment.getString(R.string.in_harbor))){
            this.fragment.mInOutHarborTimeTypeTxt.setText(this.fragment.getString(R.string.in_harbor_time));
            // The in_harbor choice pairs the in_harbor_time label with back_habor, while every
            // other choice pairs out_harbor_time with front_habor.
            this.fragment.mFrontBackTypeTxt.setText(this.fragment.getString(R.string.back_habor));
        }else{
            this.fragment.mInOutHarborTimeTypeTxt.setText(this.fragment.getString(R.string.out_harbor_time));
            this.fragment.mFrontBackTypeTxt.setText(this.fragment.getString(R.string.front_habor));
        }
    }
}
