/*
 * Forwards clicks on views bound for an UnApproveDetailFragment to that fragment's onClick. It
 * relies on DebouncingOnClickListener to suppress repeated clicks delivered in quick succession.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UnApproveDetailClickListener extends DebouncingOnClickListener {
  final UnApproveDetailFragment$$ViewBinder binder;

  final UnApproveDetailFragment fragment;

  UnApproveDetailClickListener(UnApproveDetailFragment$$ViewBinder binder,
      UnApproveDetailFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
