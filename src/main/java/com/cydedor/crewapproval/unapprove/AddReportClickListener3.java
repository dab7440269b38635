/*
 * Forwards a click on a bound view to AddReportFragment.onClick, passing the clicked view, once
 * the Butter Knife debouncing base class lets the click through.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddReportClickListener3 extends DebouncingOnClickListener {
    final AddReportFragment$$ViewBinder binder;
    final AddReportFragment fragment;

    AddReportClickListener3(AddReportFragment$$ViewBinder binder, AddReportFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
