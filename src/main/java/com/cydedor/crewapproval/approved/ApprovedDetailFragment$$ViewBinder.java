/*
 * Connects the detail fragment's text fields and clickable views to an inflated view hierarchy,
 * and disconnects them again. bind looks up each required id under source, casts it and stores it
 * on the target, then hooks three ids to the target's single onClick handler; unbind clears only
 * the stored fields. The description passed with each lookup names the field or method being
 * served, so a missing id produces an error that says which one failed.
 */
package com.cydedor.crewapproval.approved;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cydedor.crewapproval.R;

public class ApprovedDetailFragment$$ViewBinder<T extends com.cydedor.crewapproval.approved.ApprovedDetailFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required, so if the layout given as source lacks any id, Butter Knife throws
   * with the matching description instead of leaving a null field; each cast follows right after
   * its lookup, against the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This is the first of twenty-three field lookups; each is independent of the others, so their
    // order has no effect on behavior.
    view = finder.findRequiredView(source, R.id.boatNameTxtId, "field 'mBoatNameTxt'");
    target.mBoatNameTxt = finder.castView(view, R.id.boatNameTxtId, "field 'mBoatNameTxt'");
    view = finder.findRequiredView(source, R.id.timeTxtId, "field 'mTimeTxt'");
    target.mTimeTxt = finder.castView(view, R.id.timeTxtId, "field 'mTimeTxt'");
    view = finder.findRequiredView(source, R.id.inOutTypeTxtId, "field 'mInOutTypeTxt'");
    target.mInOutTypeTxt = finder.castView(view, R.id.inOutTypeTxtId, "field 'mInOutTypeTxt'");
    view = finder.findRequiredView(source, R.id.inOutHarborTxtId, "field 'mInOutHarborTxt'");
    target.mInOutHarborTxt = finder.castView(view, R.id.inOutHarborTxtId, "field 'mInOutHarborTxt'");
    view = finder.findRequiredView(source, R.id.inOutTimeTxtId, "field 'mInOutTimeTxt'");
    target.mInOutTimeTxt = finder.castView(view, R.id.inOutTimeTxtId, "field 'mInOutTimeTxt'");
    view = finder.findRequiredView(source, R.id.anchorTxtId, "field 'mAnchorTxt'");
    target.mAnchorTxt = finder.castView(view, R.id.anchorTxtId, "field 'mAnchorTxt'");
    view = finder.findRequiredView(source, R.id.customCountTxtId, "field 'mCustomCountTxt'");
    target.mCustomCountTxt = finder.castView(view, R.id.customCountTxtId, "field 'mCustomCountTxt'");
    view = finder.findRequiredView(source, R.id.loadCountTxtId, "field 'mLoadCountTxt'");
    target.mLoadCountTxt = finder.castView(view, R.id.loadCountTxtId, "field 'mLoadCountTxt'");
    view = finder.findRequiredView(source, R.id.onBoardCountTxtId, "field 'mOnBoardCountTxt'");
    target.mOnBoardCountTxt = finder.castView(view, R.id.onBoardCountTxtId, "field 'mOnBoardCountTxt'");
    view = finder.findRequiredView(source, R.id.captionTxtId, "field 'mCaptionTxt'");
    target.mCaptionTxt = finder.castView(view, R.id.captionTxtId, "field 'mCaptionTxt'");
    view = finder.findRequiredView(source, R.id.chieferTxtId, "field 'mChieferTxt'");
    target.mChieferTxt = finder.castView(view, R.id.chieferTxtId, "field 'mChieferTxt'");
    view = finder.findRequiredView(source, R.id.driverTxtId, "field 'mDriverTxt'");
    target.mDriverTxt = finder.castView(view, R.id.driverTxtId, "field 'mDriverTxt'");
    view = finder.findRequiredView(source, R.id.chiefTxtId, "field 'mChiefTxt'");
    target.mChiefTxt = finder.castView(view, R.id.chiefTxtId, "field 'mChiefTxt'");
    view = finder.findRequiredView(source, R.id.seaman1TxtId, "field 'mSeaman1Txt'");
    target.mSeaman1Txt = finder.castView(view, R.id.seaman1TxtId, "field 'mSeaman1Txt'");
    view = finder.findRequiredView(source, R.id.seaman2TxtId, "field 'mSeaman2Txt'");
    target.mSeaman2Txt = finder.castView(view, R.id.seaman2TxtId, "field 'mSeaman2Txt'");
    view = finder.findRequiredView(source, R.id.requestPersonTxtId, "field 'mRequestPersonTxt'");
    target.mRequestPersonTxt = finder.castView(view, R.id.requestPersonTxtId, "field 'mRequestPersonTxt'");
    view = finder.findRequiredView(source, R.id.contactTxtId, "field 'mContactTxt'");
    target.mContactTxt = finder.castView(view, R.id.contactTxtId, "field 'mContactTxt'");
    view = finder.findRequiredView(source, R.id.remarkTxtId, "field 'mRemarkTxt'");
    target.mRemarkTxt = finder.castView(view, R.id.remarkTxtId, "field 'mRemarkTxt'");
    view = finder.findRequiredView(source, R.id.approvalRemarkTxtId, "field 'mApprovalRemarkTxt'");
    target.mApprovalRemarkTxt = finder.castView(view, R.id.approvalRemarkTxtId, "field 'mApprovalRemarkTxt'");
    view = finder.findRequiredView(source, R.id.approvalResultTxtId, "field 'mApprovalResultTxt'");
    target.mApprovalResultTxt = finder.castView(view, R.id.approvalResultTxtId, "field 'mApprovalResultTxt'");
    view = finder.findRequiredView(source, R.id.approvalTimeTxtId, "field 'mApprovalTimeTxt'");
    target.mApprovalTimeTxt = finder.castView(view, R.id.approvalTimeTxtId, "field 'mApprovalTimeTxt'");
    // Id and field names differ here and on the next pair: inOutTimeTypeTxtId feeds
    // mInOutHarborTimeTypeTxt and inOutHarborTypeTxtId feeds mFrontBackTypeTxt, so renaming either
    // side means changing the annotation in the fragment as well as this binder.
    view = finder.findRequiredView(source, R.id.inOutTimeTypeTxtId, "field 'mInOutHarborTimeTypeTxt'");
    target.mInOutHarborTimeTypeTxt = finder.castView(view, R.id.inOutTimeTypeTxtId, "field 'mInOutHarborTimeTypeTxt'");
    view = finder.findRequiredView(source, R.id.inOutHarborTypeTxtId, "field 'mFrontBackTypeTxt'");
    target.mFrontBackTypeTxt = finder.castView(view, R.id.inOutHarborTypeTxtId, "field 'mFrontBackTypeTxt'");
    // From here on the ids are bound to behavior rather than fields; each gets its own debouncing
    // listener, which drops a click that comes too soon after the previous one, and all three pass
    // the clicked view on so the fragment can switch on its id.
    view = finder.findRequiredView(source, R.id.arrowId, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reportInfoTileId, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lastReportId, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field set in bind so the fragment holds no view references afterwards; the click
   * listeners stay attached to the views and are not touched here.
   */
  @Override public void unbind(T target) {
    target.mBoatNameTxt = null;
    target.mTimeTxt = null;
    target.mInOutTypeTxt = null;
    target.mInOutHarborTxt = null;
    target.mInOutTimeTxt = null;
    target.mAnchorTxt = null;
    target.mCustomCountTxt = null;
    target.mLoadCountTxt = null;
    target.mOnBoardCountTxt = null;
    target.mCaptionTxt = null;
    target.mChieferTxt = null;
    target.mDriverTxt = null;
    target.mChiefTxt = null;
    target.mSeaman1Txt = null;
    target.mSeaman2Txt = null;
    target.mRequestPersonTxt = null;
    target.mContactTxt = null;
    target.mRemarkTxt = null;
    target.mApprovalRemarkTxt = null;
    target.mApprovalResultTxt = null;
    target.mApprovalTimeTxt = null;
    target.mInOutHarborTimeTypeTxt = null;
    target.mFrontBackTypeTxt = null;
  }
}
