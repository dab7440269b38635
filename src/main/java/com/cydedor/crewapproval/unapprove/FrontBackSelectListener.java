/*
 * Writes the option picked in a dialog into the fragment's mFrontBackTxt. options is a raw List
 * whose chosen element is cast to CharSequence, so it must hold text.
 */
package com.cydedor.crewapproval.unapprove;

import android.content.DialogInterface;

import java.util.List;

final class FrontBackSelectListener implements DialogInterface.OnClickListener {
    final AddReportFragment fragment;
    final List options;

    FrontBackSelectListener(AddReportFragment f, List options) {
        this.fragment = f;
        this.options = options;
    }

    @Override
    public final void onClick(final DialogInterface dialog,final  int which) {
        this.fragment.mFrontBackTxt.setText((CharSequence)this.options.get(which));
    }
}
