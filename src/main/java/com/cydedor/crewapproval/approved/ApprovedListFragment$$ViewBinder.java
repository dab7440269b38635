/*
 * Binds the list fragment's list view and empty-state text, routing list taps, long presses and
 * taps on the empty-state text to the fragment's handlers.
 */
package com.cydedor.crewapproval.approved;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cydedor.crewapproval.R;

public class ApprovedListFragment$$ViewBinder<T extends com.cydedor.crewapproval.approved.ApprovedListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // One lookup serves a field and two listeners, so the description names all three; the view is
    // cast to AdapterView to register the item listeners.
    view = finder.findRequiredView(source, R.id.listViewId, "field 'mListView', method 'onListItemClick', and method 'onItemLongClick'");
    target.mListView = finder.castView(view, R.id.listViewId, "field 'mListView'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onListItemClick(p0, p1, p2, p3);
        }
      });
    ((android.widget.AdapterView<?>) view).setOnItemLongClickListener(
      new android.widget.AdapterView.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // The fragment's return value decides whether the long press is consumed.
          return target.onItemLongClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.noDataTxtId, "field 'mNoDataView' and method 'onClick'");
    target.mNoDataView = finder.castView(view, R.id.noDataTxtId, "field 'mNoDataView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Calls the no-argument onClick, not the View overload the fragment also has.
        target.onClick();
      }
    });
  }

  /**
   * Only fields are cleared; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mNoDataView = null;
  }
}
