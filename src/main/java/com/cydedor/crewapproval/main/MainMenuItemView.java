/*
 * Entry in MainActivity's side menu. It inflates its layout into itself, binds the icon, label and
 * background fields, and lets the activity set the icon and text once and switch between focused
 * and normal backgrounds.
 */
package com.cydedor.crewapproval.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydedor.crewapproval.R;
import com.cydedor.util.AppContextHolder;

public class MainMenuItemView extends LinearLayout {
    @Bind(R.id.imageViewId)
    ImageView mImageView;

    @Bind(R.id.textViewId)
    TextView mTextView;

    @Bind(R.id.backLayoutId)
    LinearLayout mBackLayout;

    public MainMenuItemView(Context context) {
        this(context, null);
    }

    public MainMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.main_menu_item_view, this);
        // inflate with this as root returns this, so the bind targets this view, and the fields
        // are set before setItem or setFocused can run.
        ButterKnife.bind(view);
    }

    public final void setItem(int resId, int textId) {
        mImageView.setImageResource(resId);
        // AppContextHolder.context is set in MainApp.onCreate, which runs before any view is
        // built.
        mTextView.setText(AppContextHolder.context.getString(textId));
    }

    public final void setFocused(boolean flag) {
        mBackLayout.setBackgroundResource(flag ? R.mipmap.menu_focus : R.mipmap.menu_normal);
    }
}
