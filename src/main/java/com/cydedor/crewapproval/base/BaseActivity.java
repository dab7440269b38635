/*
 * Gives every activity built on it a few shared helpers: a progress dialog, a toast, EventBus
 * registration and view injection. The progress dialog is created on first use and reused after
 * that. The activity is registered with EventBus from onCreate to onDestroy. Views are injected
 * after each setContentView variant, so injected fields are ready as soon as that call returns.
 * Progress and toast calls do nothing once the activity is finishing.
 */
package com.cydedor.crewapproval.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

/** Activity基类,提供很多常用方法，并且根据配置，自动注入控件并且关联事件.
 */
public abstract class BaseActivity extends FragmentActivity {
	/**
	 * Holds the runtime subclass's simple name, so the onCreate and onDestroy logs name the
	 * concrete activity.
	 */
	public String tag = getClass().getSimpleName();

	/** 进度对话框. */
	private ProgressDialog progressDialog;

	/** 是否自动注入控件. */
	private boolean autoBind = true;

	/** 取消进度对话框. */
	public final void dismissProgress() {
		if (progressDialog != null && !isFinishing()) { // 如果进度对话框已创建
			progressDialog.dismiss(); // 取消显示进度对话框
		}
	}

	/** 显示消息. 
	 * @param msg  信息内容
	 */
	public final void showToast(String msg) {
		if (!isFinishing()) { // 如果当前Activity还没有销毁
			// 显示信息Toast
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 显示进度
	 * @param msg
	 */
	public final void showProgress(String msg) {
		if (isFinishing()) { // 如果当前Activity已经销毁
			return;
		}

		// The dialog is built only once; later calls just replace its message and show it again.
		if (progressDialog == null) { // 如果进度对话框还没有实例化
			// 初始化进度条
			progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		}

		// 设置进度信息
		progressDialog.setMessage(msg);
		// 显示进度对话框
		progressDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(tag, "onCreate ");
		// The activity stays on the bus until onDestroy unregisters it, and events arrive through
		// onEventMainThread.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(tag, "onDestroy ");
		EventBus.getDefault().unregister(this);
		// Unlike dismissProgress, this has no finishing check, so a dialog that is still showing
		// is dismissed when the activity is destroyed.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/** 收到由Eventbus发送过来的事件. 
	 * @param event 事件对象
	 */
	public void onEventMainThread(Object event) {
		
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// autoBind is only set at its declaration, so within this class every setContentView
		// variant binds the views.
		if (autoBind) {
			ButterKnife.bind(this);
		}
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		if (autoBind) {
			ButterKnife.bind(this);
		}
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		if (autoBind) {
			ButterKnife.bind(this);
		}
	}
}
