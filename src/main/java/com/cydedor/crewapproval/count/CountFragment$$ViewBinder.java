/*
 * Binds a CountFragment's views by id and clears them again. bind looks each view up in source,
 * casts it into the matching target field, and gives the time and type buttons one shared
 * debouncing listener. unbind nulls the four stored view fields, so the fragment must not touch
 * them afterwards until bind runs again.
 */
package com.cydedor.crewapproval.count;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cydedor.crewapproval.R;

public class CountFragment$$ViewBinder<T extends CountFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both buttons forward their clicks to onClick, which tells them apart by id.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    };
    // findRequiredView raises an error when the id is absent from source; the description string
    // names the field and method that needed it, for that message.
    view = finder.findRequiredView(source, R.id.timeBtnId, "field 'mTimeBtn' and method 'onClick'");
    target.mTimeBtn = finder.<Button>castView(view, R.id.timeBtnId, "field 'mTimeBtn'");
    view.setOnClickListener(clickListener);
    // The type button is only wired to the listener and never stored on the target, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.typeBtnId, "method 'onClick'");
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.listViewId, "field 'mListView'");
    target.mListView = finder.<ListView>castView(view, R.id.listViewId, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.personCountTxtId, "field 'mPersonCountTxt'");
    target.mPersonCountTxt = finder.<TextView>castView(view, R.id.personCountTxtId, "field 'mPersonCountTxt'");
    view = finder.findRequiredView(source, R.id.boatCountTxtId, "field 'mBoatCountTxt'");
    target.mBoatCountTxt = finder.<TextView>castView(view, R.id.boatCountTxtId, "field 'mBoatCountTxt'");
  }

  /**
   * Only the fields set in bind are nulled here; the listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTimeBtn = null;
    target.mListView = null;
    target.mPersonCountTxt = null;
    target.mBoatCountTxt = null;
  }
}
