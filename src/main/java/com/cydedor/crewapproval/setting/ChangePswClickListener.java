/*
 * Debounced click handler, created by SetFragment$$ViewBinder for the change-password image, that
 * forwards each accepted click to the fragment's onClick to open the dialog.
 */
package com.cydedor.crewapproval.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChangePswClickListener extends DebouncingOnClickListener
{
    final SetFragment$$ViewBinder binder;
    final SetFragment fragment;

    ChangePswClickListener(final SetFragment$$ViewBinder binder, final SetFragment fragment)
    {
        this.binder = binder;
        this.fragment = fragment;
    }

    public final void doClick(View view)
    {
        this.fragment.onClick();
    }
}
