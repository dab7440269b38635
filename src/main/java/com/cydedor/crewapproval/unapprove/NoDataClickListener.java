/*
 * Forwards a debounced click on the bound no-data view to UnApproveListFragment.onClickNoDataView;
 * the clicked view is not passed on.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NoDataClickListener extends DebouncingOnClickListener {
    final UnApproveListFragment$$ViewBinder binder;
    final UnApproveListFragment fragment;

    NoDataClickListener(UnApproveListFragment$$ViewBinder binder, UnApproveListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClickNoDataView();
    }
}
