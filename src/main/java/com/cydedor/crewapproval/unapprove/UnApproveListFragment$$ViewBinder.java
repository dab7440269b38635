/*
 * Wires UnApproveListFragment to its layout. It looks up the list, the no-data text and the
 * operate text by id into fields. It also attaches listeners that forward list item taps, no-data
 * taps and add-report button taps to the fragment's handler methods.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cydedor.crewapproval.R;

public class UnApproveListFragment$$ViewBinder<T extends UnApproveListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listViewId, "field 'mListView' and method 'onListItemClick'");
    target.mListView = finder.castView(view, R.id.listViewId, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onListItemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.noDataTxtId, "field 'mNoDataView' and method 'onClickNoDataView'");
    target.mNoDataView = finder.castView(view, R.id.noDataTxtId, "field 'mNoDataView'");
    // The debouncing listener suppresses repeat taps in quick succession, so one tap sends one
    // reload request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClickNoDataView();
        }
      });
    view = finder.findRequiredView(source, R.id.operateTxtId, "field 'mOperateTxt'");
    target.mOperateTxt = finder.castView(view, R.id.operateTxtId, "field 'mOperateTxt'");
    // The add-report button is looked up only for its click and has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.addReportBtnId, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mNoDataView = null;
    target.mOperateTxt = null;
  }
}
