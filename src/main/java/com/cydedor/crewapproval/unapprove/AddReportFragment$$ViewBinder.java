/*
 * Connects the add-report layout to an AddReportFragment. bind looks up each required view in the
 * inflated source by id and stores it in the matching fragment field. For six ids it also installs
 * a click listener that forwards to the fragment's single onClick. unbind undoes only the field
 * half, by nulling every stored view. bind has to run before any field is read, and unbind after
 * the view hierarchy is gone, so the fragment stops holding view references.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cydedor.crewapproval.R;

/**
 * Typed on T so the same binder serves AddReportFragment and any subclass; fields are written
 * directly on target, so they must stay accessible from this package.
 */
public class AddReportFragment$$ViewBinder<T extends AddReportFragment> implements ViewBinder<T> {
  /**
   * Each step reuses the one local view: findRequiredView fetches it from source, and the quoted
   * text names the field or method so a missing id gives a readable error; castView then converts
   * it to the field's declared type, EditText or TextView, before assignment.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.boatNameId, "field 'mBoatName'");
    target.mBoatName = finder.castView(view, R.id.boatNameId, "field 'mBoatName'");
    // This id is both a field and a click target, so the listener is set right after the cast
    // while view still points at it; moving the next findRequiredView above it would attach the
    // listener to the wrong view.
    view = finder.findRequiredView(source, R.id.frontBackTxtId, "field 'mFrontBackTxt' and method 'onClick'");
    target.mFrontBackTxt = finder.castView(view, R.id.frontBackTxtId, "field 'mFrontBackTxt'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Every listener funnels into the same fragment onClick, which tells the sources apart
          // by view.getId().
          target.onClick(view);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.anchorTxtId, "field 'mAnchorTxt'");
    target.mAnchorTxt = finder.castView(view, R.id.anchorTxtId, "field 'mAnchorTxt'");
    view = finder.findRequiredView(source, R.id.customCountTxtId, "field 'mCustomCountTxt'");
    target.mCustomCountTxt = finder.castView(view, R.id.customCountTxtId, "field 'mCustomCountTxt'");
    // Same pattern as frontBackTxtId: the view is kept as a field and also gets a listener, which
    // opens the in/out harbor choice.
    view = finder.findRequiredView(source, R.id.inOutHarborTxtId, "field 'mInOutHarborTxt' and method 'onClick'");
    target.mInOutHarborTxt = finder.castView(view, R.id.inOutHarborTxtId, "field 'mInOutHarborTxt'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.inOutTimeTxtId, "field 'mInOutTimeTxt'");
    target.mInOutTimeTxt = finder.castView(view, R.id.inOutTimeTxtId, "field 'mInOutTimeTxt'");
    view = finder.findRequiredView(source, R.id.loadCountTxtId, "field 'mLoadCountTxt'");
    target.mLoadCountTxt = finder.castView(view, R.id.loadCountTxtId, "field 'mLoadCountTxt'");
    view = finder.findRequiredView(source, R.id.onBoardCountTxtId, "field 'mOnBoardCountTxt'");
    target.mOnBoardCountTxt = finder.castView(view, R.id.onBoardCountTxtId, "field 'mOnBoardCountTxt'");
    view = finder.findRequiredView(source, R.id.captionTxtId, "field 'mCaptionTxt'");
    target.mCaptionTxt = finder.castView(view, R.id.captionTxtId, "field 'mCaptionTxt'");
    view = finder.findRequiredView(source, R.id.driverTxtId, "field 'mDriverTxt'");
    target.mDriverTxt = finder.castView(view, R.id.driverTxtId, "field 'mDriverTxt'");
    view = finder.findRequiredView(source, R.id.seaman1TxtId, "field 'mSeaman1Txt'");
    target.mSeaman1Txt = finder.castView(view, R.id.seaman1TxtId, "field 'mSeaman1Txt'");
    view = finder.findRequiredView(source, R.id.chieferTxtId, "field 'mChieferTxt'");
    target.mChieferTxt = finder.castView(view, R.id.chieferTxtId, "field 'mChieferTxt'");
    view = finder.findRequiredView(source, R.id.chiefTxtId, "field 'mChiefTxt'");
    target.mChiefTxt = finder.castView(view, R.id.chiefTxtId, "field 'mChiefTxt'");
    view = finder.findRequiredView(source, R.id.seaman2TxtId, "field 'mSeaman2Txt'");
    target.mSeaman2Txt = finder.castView(view, R.id.seaman2TxtId, "field 'mSeaman2Txt'");
    view = finder.findRequiredView(source, R.id.requestPersonTxtId, "field 'mRequestPersonTxt'");
    target.mRequestPersonTxt = finder.castView(view, R.id.requestPersonTxtId, "field 'mRequestPersonTxt'");
    view = finder.findRequiredView(source, R.id.contactTxtId, "field 'mContactTxt'");
    target.mContactTxt = finder.castView(view, R.id.contactTxtId, "field 'mContactTxt'");
    view = finder.findRequiredView(source, R.id.remarkTxtId, "field 'mRemarkTxt'");
    target.mRemarkTxt = finder.castView(view, R.id.remarkTxtId, "field 'mRemarkTxt'");
    view = finder.findRequiredView(source, R.id.inOutHarborTimeTypeId, "field 'mInOutHarborTimeTypeTxt'");
    target.mInOutHarborTimeTypeTxt = finder.castView(view, R.id.inOutHarborTimeTypeId, "field 'mInOutHarborTimeTypeTxt'");
    view = finder.findRequiredView(source, R.id.frontBackTypeId, "field 'mFrontBackTypeTxt'");
    target.mFrontBackTypeTxt = finder.castView(view, R.id.frontBackTypeId, "field 'mFrontBackTypeTxt'");
    // The last four ids are click targets only: no field keeps them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.arrowId, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.addReportTitleId, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.applyPassReportBtnId, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.applyRejectReportBtnId, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      }
    );
  }

  /**
   * Clears the 19 fields set in bind; the listeners stay on the views themselves, and any field
   * read after this call gives null.
   */
  @Override public void unbind(T target) {
    target.mBoatName = null;
    target.mFrontBackTxt = null;
    target.mAnchorTxt = null;
    target.mCustomCountTxt = null;
    target.mInOutHarborTxt = null;
    target.mInOutTimeTxt = null;
    target.mLoadCountTxt = null;
    target.mOnBoardCountTxt = null;
    target.mCaptionTxt = null;
    target.mDriverTxt = null;
    target.mSeaman1Txt = null;
    target.mChieferTxt = null;
    target.mChiefTxt = null;
    target.mSeaman2Txt = null;
    target.mRequestPersonTxt = null;
    target.mContactTxt = null;
    target.mRemarkTxt = null;
    target.mInOutHarborTimeTypeTxt = null;
    target.mFrontBackTypeTxt = null;
  }
}
