package com.cydedor.crewapproval.approved;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DetailFragmentClickHandler extends DebouncingOnClickListener {
    final ApprovedDetailFragment$$ViewBinder binder;
    final ApprovedDetailFragment fragment;

    DetailFragmentClickHandler(ApprovedDetailFragment$$ViewBinder approvedDetailFragment$$ViewBinder, ApprovedDetailFragment approvedDetailFragment) {
        super();
        binder = approvedDetailFragment$$ViewBinder;
        fragment = approvedDetailFragment;
    }

    /**
     * Forwards the click to the fragment with the clicked view. The debouncing base class filters
     * out rapid repeat clicks.
     */
    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
