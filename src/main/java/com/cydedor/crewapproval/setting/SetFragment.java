/*
 * Settings screen whose change-password image opens a ChangePswDlg. Its view fields are filled by
 * SetFragment$$ViewBinder, and onViewCreated needs mChangePswTxt bound by then to apply a title
 * font loaded from assets.
 */
package com.cydedor.crewapproval.setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.account.ChangePswDlg;
import com.cydedor.crewapproval.base.BaseFragment;
import com.cydedor.util.AppContextHolder;

public class SetFragment extends BaseFragment
{
    @Bind(R.id.changePswImgId) ImageView mChangePswImg;
    @Bind(R.id.changePswTxtId) TextView mChangePswTxt;
    @OnClick(R.id.changePswImgId) public void onClick()
    {
        // Each click builds a fresh dialog and listener. pswDialog is kept so
        // ChangePswRequestCallback can dismiss it after a successful change.
        pswDialog = new ChangePswDlg();
        pswDialog.listener = new ChangePswCallback(this);
        pswDialog.show(getFragmentManager(), "ChangePswDlg");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A null parent means the container's layout params are not applied to the inflated root.
        return inflater.inflate(R.layout.set_fragment,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Typeface titleFace = Typeface.createFromAsset(AppContextHolder.context.getAssets(), "fonts/titlefont.ttf");
        mChangePswTxt.setTypeface(titleFace);
    }

    ChangePswDlg pswDialog;
}
