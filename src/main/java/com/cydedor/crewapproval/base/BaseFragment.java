/*
 * Fragment counterpart of the activity base class. The fragment stays registered with EventBus
 * from onCreate to onDestroy, and its views are bound between onViewCreated and onDestroyView.
 * Progress calls are forwarded to the host activity's single dialog, so all fragments in one host
 * share it. Those calls do nothing when the fragment is detached or when the host does not extend
 * BaseActivity.
 */
package com.cydedor.crewapproval.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

/** Fragment基类,提供很多常用方法，并且根据配置，自动注入控件并且关联事件.
 */
public abstract class BaseFragment extends Fragment {

	public String tag = getClass().getSimpleName();

	/** 显示提示信息. 
	 * @param msg 信息内容
	 */
	public final void showToast(String msg) {
		// There is no detach or finishing check here; getActivity() returns null when the fragment
		// is detached.
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	/** 取消进度对话框. */
	public final void dismissProgress() {
		FragmentActivity activity = getActivity(); // 获取当前Fragment所在的上层Activity实例
		if (null != activity && activity instanceof BaseActivity) { // 如果Activity不为空且是基类的child
			((BaseActivity) activity).dismissProgress(); // 取消进度对话框
		}
	}

	/**
	 * 显示进度
	 * @param msg
	 */
	public final void showProgress(String msg) {
		FragmentActivity activity = getActivity(); // 获取当前Fragment所在的上层Activity实例
		if (null != activity && activity instanceof BaseActivity) { // 如果Activity不为空且是基类的child
			((BaseActivity) activity).showProgress(msg); // 显示进度
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(tag, "onCreate ");
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(tag, "onDestroy ");
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Bindings end with the view, but event registration lasts until onDestroy, so events can
		// still arrive while the fragment has no view.
		ButterKnife.unbind(this);
	}

	/** 收到由EventBus发送的事件. 
	 * @param event 事件对象
	 */
	public void onEventMainThread(Object event) {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 注入控件
		ButterKnife.bind(this, view);
	}
}
