/*
 * Debounced click listener that calls ApprovedListFragment.onClick() with no arguments, so the
 * fragment is not told which view was clicked.
 */
package com.cydedor.crewapproval.approved;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ApprovedListClickListener extends DebouncingOnClickListener {
    final ApprovedListFragment$$ViewBinder binder;
    final ApprovedListFragment fragment;

    ApprovedListClickListener(ApprovedListFragment$$ViewBinder approvedListFragment$$ViewBinder, ApprovedListFragment approvedListFragment) {
        super();
        binder = approvedListFragment$$ViewBinder;
        fragment = approvedListFragment;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is dropped here.
        fragment.onClick();
    }
}
