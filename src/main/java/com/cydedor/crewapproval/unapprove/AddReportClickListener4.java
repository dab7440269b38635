/*
 * Forwards a click from a view bound by AddReportFragment$$ViewBinder to the fragment's onClick,
 * after ButterKnife's debouncing has filtered out taps that arrive in quick succession.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddReportClickListener4 extends DebouncingOnClickListener {
    final AddReportFragment$$ViewBinder binder;
    final AddReportFragment fragment;

    AddReportClickListener4(final AddReportFragment$$ViewBinder b, final AddReportFragment f) {
        this.binder = b;
        this.fragment = f;
    }

    @Override
    public final void doClick(final View view) {
        this.fragment.onClick(view);
    }
}
