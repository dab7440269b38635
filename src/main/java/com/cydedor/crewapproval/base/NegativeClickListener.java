package com.cydedor.crewapproval.base;

import android.view.View;

/** 取消按钮点击回调. 
 */
final class NegativeClickListener implements View.OnClickListener {
	/** 弹出窗口引用. */
	final BaseDlgFragment fragment;

	/** 构造函数. 
	 * @param dialog 弹出对话框
	 */
	NegativeClickListener(BaseDlgFragment dialog) {
		this.fragment = dialog;
	}

	/** 点击回调. 
	 * @param v 按钮视图
	 */
	@Override
	public final void onClick(View v) {
		// The dialog is dismissed first, so the callback runs while the dialog is already closing.
		fragment.dismiss(); // 关闭Fragment
		if (fragment.cancelClickListener != null) { // 如果有取消按钮回调
			// 调用回调的点击方法
			fragment.cancelClickListener.onClick(v);
		}
	}
}
