/*
 * Forwards a debounced click on a bound view to the no-argument UnApproveListFragment.onClick, so
 * the fragment is not told which view was clicked.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UnApproveListClickListener extends DebouncingOnClickListener {
    final UnApproveListFragment$$ViewBinder binder;
    final UnApproveListFragment fragment;

    UnApproveListClickListener(UnApproveListFragment$$ViewBinder binder, UnApproveListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick();
    }
}
