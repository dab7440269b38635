/*
 * Base activity that stays registered with EventBus from onCreate to onDestroy and shows or hides
 * one shared progress dialog when LoadingEvents arrive. It also binds ButterKnife after each
 * setContentView and applies custom transition animations to every start and finish. Subclasses
 * that override onCreate or onDestroy must call super to keep the EventBus register and unregister
 * paired.
 */
package com.cydedor.navigator.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.cydedor.resources.AttrIds;
import com.cydedor.navigator.event.LoadingEvent;
import com.cydedor.navigator.event.ResultEvent;

/**
 * 活动基类
 */
public abstract class BaseActivity extends FragmentActivity {
    public final String tag = getClass().getSimpleName();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus refuses to register a subscriber that has no onEvent method, so this empty handler
     * guarantees one. Subclasses override it to receive ResultEvents on the main thread.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ResultEvent event) {
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LoadingEvent event) {
        // The dialog is created on the first loading event and reused after that. A false event
        // that arrives before any true one does nothing.
        if (event.loading) {
            if (progressDialog == null)
                progressDialog = ProgressDialog.show(this, "", "请求中");
            else progressDialog.show();
        } else {
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // A transition override only takes effect when it is called right after a start or finish,
        // hence its place after each super call.
        this.overridePendingTransition(AttrIds.attrIdFirst, 0);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        this.overridePendingTransition(AttrIds.attrIdFirst, 0);
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, AttrIds.attrIdSecond);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs once the views exist, so annotated fields in subclasses resolve; each of
        // the three setContentView forms repeats it.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissed here so that a dialog still showing does not outlive the destroyed activity's
        // window.
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
