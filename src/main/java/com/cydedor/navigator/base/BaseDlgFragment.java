/*
 * Base dialog fragment that wraps the subclass body from createBody in a shared frame with a title
 * bar, a close button and an optional confirm/cancel footer. It stays registered with EventBus
 * while it exists. onCreateView inflates the frame and looks up its parts. onViewCreated then
 * inserts the body, binds ButterKnife and applies hideTitleBar and hideCloseButton, so those flags
 * must be set before the view is created. By default confirm, cancel and close all dismiss the
 * dialog; subclasses can change confirm through onCloseClick and close through onClick.
 */
package com.cydedor.navigator.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;
import com.cydedor.navigator.event.ResultEvent;

public abstract class BaseDlgFragment extends DialogFragment implements View.OnClickListener {
    Button closeButton;
    LinearLayout rootLayout;
    LinearLayout container;
    RelativeLayout titleBar;
    protected TextView titleView;
    boolean hideTitleBar = false;
    boolean hideCloseButton = false;
    private Button confirmButton;
    private Button cancelButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 不显示程序的标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent window background lets the inflated layout draw the dialog's visible
        // frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View rootView = inflater.inflate(LayoutRes.baseDialog, null);
        this.container = (LinearLayout) rootView.findViewById(Ids.ContainerLayoutId);
        titleView = (TextView) rootView.findViewById(Ids.dialogTitleId);
        rootLayout = (LinearLayout) rootView.findViewById(Ids.dialogRootId);
        titleBar = (RelativeLayout) rootView.findViewById(Ids.titleBarId);
        confirmButton = (Button) rootView.findViewById(Ids.confirmBtnId);
        cancelButton = (Button) rootView.findViewById(Ids.cancelBtnId);
        closeButton = (Button) rootView.findViewById(Ids.CloseBtnId);
        View btnPanel = rootView.findViewById(Ids.buttonPanelId);
        // The footer with confirm and cancel appears only when a subclass returns true from
        // hasFooter.
        btnPanel.setVisibility(hasFooter() ? View.VISIBLE : View.GONE);
        confirmButton.setOnClickListener(new CloseClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The body is added before ButterKnife binds, so annotated fields in subclasses can point
        // at views inside it.
        container.addView(createBody());
        ButterKnife.bind(this, view);
        view.findViewById(Ids.CloseBtnId).setOnClickListener(this);
        if (hideTitleBar) {
            // Hiding the title bar also clears the root layout's background resource.
            rootLayout.setBackgroundResource(0);
            titleBar.setVisibility(View.GONE);
        }
        if (hideCloseButton) {
            closeButton.setVisibility(View.GONE);
        }
    }

    public abstract View createBody();

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ResultEvent event) {
    }

    /**
     * Confirm button handler, reached through CloseClickListener. It dismisses by default and is
     * the hook for subclasses that act on confirm.
     */
    public void onCloseClick(View v) {
        dismiss();
    }

    public boolean hasFooter() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
