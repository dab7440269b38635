/*
 * Binds the views of an UnApproveDetailFragment layout to the fragment's fields and routes their
 * clicks to its single onClick handler. bind looks up each view by id in the source, casts it to
 * the field's type and stores it on the target. For clickable views it also installs a debouncing
 * listener that forwards to target.onClick. unbind reverses only the field assignments, so it must
 * run after bind and before the fragment drops its view hierarchy. The click listeners stay
 * attached to the views.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cydedor.crewapproval.R;

/**
 * T is the fragment type whose package-visible fields receive the views; the fields must not be
 * private, because they are assigned directly.
 */
public class UnApproveDetailFragment$$ViewBinder<T extends com.cydedor.crewapproval.unapprove.UnApproveDetailFragment> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, final T target, Object source)
    {
        // Reused holder for each view that needs both a field and a click listener, so the same
        // instance gets both.
        View view;
        // The description string names both the field and the method, so the lookup-failure
        // message says which binding could not be satisfied.
        view = (View) finder.findRequiredView(source, R.id.reportInfoTileId, "field 'mReportInfoTile' and method 'onClick'");
        // castView checks the found view against the field's declared type, which is TextView
        // here, and fails with the field name if it does not match.
        target.mReportInfoTile = finder.castView(view, R.id.reportInfoTileId, "field 'mReportInfoTile'");
        // Butter Knife's DebouncingOnClickListener keeps one enabled flag shared by every
        // instance. A fast second tap on this view, or on any other debounced view, is dropped
        // until the flag is reset on the main thread.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Every listener forwards to the same target.onClick. That method tells the views
                // apart by getId(), so adding an id here without a matching case there does
                // nothing.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lastReportId, "field 'mLastReport' and method 'onClick'");
        target.mLastReport = finder.castView(view, R.id.lastReportId, "field 'mLastReport'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Display-only fields get no listener, and the found view is cast and assigned in a single
        // expression.
        target.mBoatNameTxt = finder.castView((View) finder.findRequiredView(source, R.id.boatNameTxtId, "field 'mBoatNameTxt'"), R.id.boatNameTxtId, "field 'mBoatNameTxt'");
        target.mTimeTxt = finder.castView((View) finder.findRequiredView(source, R.id.timeTxtId, "field 'mTimeTxt'"), R.id.timeTxtId, "field 'mTimeTxt'");
        target.mInOutTypeTxt = finder.castView((View) finder.findRequiredView(source, R.id.inOutTypeTxtId, "field 'mInOutTypeTxt'"), R.id.inOutTypeTxtId,
                "field 'mInOutTypeTxt'");
        target.mInOutHarborTxt = finder.castView((View) finder.findRequiredView(source, R.id.inOutHarborTxtId, "field 'mInOutHarborTxt'"),
                R.id.inOutHarborTxtId, "field 'mInOutHarborTxt'");
        target.mInOutTimeTxt = finder.castView((View) finder.findRequiredView(source, R.id.inOutTimeTxtId, "field 'mInOutTimeTxt'"), R.id.inOutTimeTxtId,
                "field 'mInOutTimeTxt'");
        target.mAnchorTxt = finder.castView((View) finder.findRequiredView(source, R.id.anchorTxtId, "field 'mAnchorTxt'"), R.id.anchorTxtId,
                "field 'mAnchorTxt'");
        target.mCustomCountTxt = finder.castView((View) finder.findRequiredView(source, R.id.customCountTxtId, "field 'mCustomCountTxt'"),
                R.id.customCountTxtId, "field 'mCustomCountTxt'");
        target.mLoadCountTxt = finder.castView((View) finder.findRequiredView(source, R.id.loadCountTxtId, "field 'mLoadCountTxt'"),
                R.id.loadCountTxtId, "field 'mLoadCountTxt'");
        target.mOnBoardCountTxt = finder.castView((View) finder.findRequiredView(source, R.id.onBoardCountTxtId, "field 'mOnBoardCountTxt'"),
                R.id.onBoardCountTxtId, "field 'mOnBoardCountTxt'");
        // From here through the second seaman field, the crew name views are clickable. The
        // fragment later turns clickability off when a name is empty.
        view = (View) finder.findRequiredView(source, R.id.captionTxtId, "field 'mCaptionTxt' and method 'onClick'");
        target.mCaptionTxt = finder.castView(view, R.id.captionTxtId, "field 'mCaptionTxt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.chieferTxtId, "field 'mChieferTxt' and method 'onClick'");
        target.mChieferTxt = finder.castView(view, R.id.chieferTxtId, "field 'mChieferTxt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.driverTxtId, "field 'mDriverTxt' and method 'onClick'");
        target.mDriverTxt = finder.castView(view, R.id.driverTxtId, "field 'mDriverTxt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.chiefTxtId, "field 'mChiefTxt' and method 'onClick'");
        target.mChiefTxt = finder.castView(view, R.id.chiefTxtId, "field 'mChiefTxt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The two seaman views use the same pattern; each maps to its own license number in
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.seaman1TxtId, "field 'mSeaman1Txt' and method 'onClick'");
        target.mSeaman1Txt = finder.castView(view, R.id.seaman1TxtId, "field 'mSeaman1Txt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.seaman2TxtId, "field 'mSeaman2Txt' and method 'onClick'");
        target.mSeaman2Txt = finder.castView(view, R.id.seaman2TxtId, "field 'mSeaman2Txt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Requester, contact and remark are plain text fields with no click handling.
        target.mRequestPersonTxt = finder.castView((View) finder.findRequiredView(source, R.id.requestPersonTxtId, "field 'mRequestPersonTxt'"),
                R.id.requestPersonTxtId, "field 'mRequestPersonTxt'");
        target.mContactTxt = finder.castView((View) finder.findRequiredView(source, R.id.contactTxtId, "field 'mContactTxt'"), R.id.contactTxtId,
                "field 'mContactTxt'");
        target.mRemarkTxt = finder.castView((View) finder.findRequiredView(source, R.id.remarkTxtId, "field 'mRemarkTxt'"), R.id.remarkTxtId,
                "field 'mRemarkTxt'");
        // The five ship-detail views from here on all trigger network lookups keyed by the
        // report's ship id.
        view = (View) finder.findRequiredView(source, R.id.boatCheckTxtId, "field 'mBoatCheckTxt' and method 'onClick'");
        target.mBoatCheckTxt = finder.castView(view, R.id.boatCheckTxtId, "field 'mBoatCheckTxt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.boatBelongTxtId, "field 'mBoatBelongTxt' and method 'onClick'");
        target.mBoatBelongTxt = finder.castView(view, R.id.boatBelongTxtId, "field 'mBoatBelongTxt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.boatOperateTxtId, "field 'mBoatOperateTxt' and method 'onClick'");
        target.mBoatOperateTxt = finder.castView(view, R.id.boatOperateTxtId, "field 'mBoatOperateTxt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.boatLeastPersonsDetailTxtId, "field 'mBoatLeastPersonsDetailTxt' and method 'onClick'");
        target.mBoatLeastPersonsDetailTxt = finder.castView(view, R.id.boatLeastPersonsDetailTxtId, "field 'mBoatLeastPersonsDetailTxt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.boatInsuranceTxtId, "field 'mBoatInsuranceTxt' and method 'onClick'");
        target.mBoatInsuranceTxt = finder.castView(view, R.id.boatInsuranceTxtId, "field 'mBoatInsuranceTxt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.mFixPersonsTxt = finder.castView((View) finder.findRequiredView(source, R.id.fixPersonsTxtId, "field 'mFixPersonsTxt'"),
                R.id.fixPersonsTxtId, "field 'mFixPersonsTxt'");
        // The approval remark is cast to the fragment's EditText field, and its text is read back
        // when the report is submitted.
        target.mApprovalRemarkTxt = finder.castView((View) finder.findRequiredView(source, R.id.approvalRemarkTxtId, "field 'mApprovalRemarkTxt'"),
                R.id.approvalRemarkTxtId, "field 'mApprovalRemarkTxt'");
        // Reject and pass share onClick with the other views, so they get the same debounce
        // against double submission within one frame.
        view = (View) finder.findRequiredView(source, R.id.rejectBtnId, "field 'mRejectBtn' and method 'onClick'");
        target.mRejectBtn = finder.castView(view, R.id.rejectBtnId, "field 'mRejectBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.passBtnId, "field 'mPassBtn' and method 'onClick'");
        target.mPassBtn = finder.castView(view, R.id.passBtnId, "field 'mPassBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The field name and the layout id differ here: mInOutHarborTimeTypeTxt is bound to
        // inOutTimeTypeTxtId.
        target.mInOutHarborTimeTypeTxt = finder.castView((View) finder.findRequiredView(source, R.id.inOutTimeTypeTxtId, "field 'mInOutHarborTimeTypeTxt'"),
                R.id.inOutTimeTypeTxtId, "field 'mInOutHarborTimeTypeTxt'");
        // Likewise, mFrontBackTypeTxt is bound to inOutHarborTypeTxtId, so renaming either side
        // needs care.
        target.mFrontBackTypeTxt = finder.castView((View) finder.findRequiredView(source, R.id.inOutHarborTypeTxtId, "field 'mFrontBackTypeTxt'"),
                R.id.inOutHarborTypeTxtId, "field 'mFrontBackTypeTxt'");
        // The arrow only needs a click route and has no backing field, so its description mentions
        // only the method.
        view = (View) finder.findRequiredView(source, R.id.arrowId, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }
    
    @Override
    public void unbind(T target)
    {
        // After this, any fragment code that touches these fields sees null, so callbacks that
        // arrive after the view is destroyed must not use them.
        target.mReportInfoTile = null;
        target.mLastReport = null;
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
        target.mBoatCheckTxt = null;
        target.mBoatBelongTxt = null;
        target.mBoatOperateTxt = null;
        target.mBoatLeastPersonsDetailTxt = null;
        target.mBoatInsuranceTxt = null;
        target.mFixPersonsTxt = null;
        target.mApprovalRemarkTxt = null;
        target.mRejectBtn = null;
        target.mPassBtn = null;
        target.mInOutHarborTimeTypeTxt = null;
        target.mFrontBackTypeTxt = null;
    }
}
