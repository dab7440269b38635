/*
 * Title bar that inflates title_view into itself, binds its children, labels the logout item and
 * sets a font loaded from assets on the title text. A logout click is forwarded to logoutListener,
 * which is package-private and starts as null; until something sets it, a logout click does
 * nothing.
 */
package com.cydedor.crewapproval.main;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydedor.crewapproval.R;

public class TitleView extends LinearLayout {
    @Bind(R.id.logoutMenuId)
    MainMenuItemView mLogoutMenu;
    @Bind(R.id.nameTxtId)
    TextView mNameTxt;
    @Bind(R.id.areaTxtId)
    TextView mAreaTxt;
    @Bind(R.id.titleId)
    TextView mTitleTxt;
    LogoutListener logoutListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root adds the layout's children to it. Binding must come
        // before the next lines, which use the bound fields.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.title_view, this));
        mLogoutMenu.setItem(R.mipmap.logout, R.string.logout);
        Typeface face=Typeface.createFromAsset(context.getAssets(), "fonts/titlefont.ttf");
        mTitleTxt.setTypeface(face);
    }

    @OnClick(R.id.logoutMenuId)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logoutMenuId:
                if (logoutListener != null) {
                    logoutListener.onLogout();
                }
                break;
        }
    }
}
