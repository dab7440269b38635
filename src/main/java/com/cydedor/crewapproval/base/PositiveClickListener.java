package com.cydedor.crewapproval.base;

import android.view.View;

/** 确定按钮点击回调. 
 */
final class PositiveClickListener implements View.OnClickListener {
	/** 弹出窗口引用. */
	final BaseDlgFragment fragment;

	/** 构造函数. 
	 * @param dialog 弹出对话框
	 */
	PositiveClickListener(BaseDlgFragment dialog) {
		this.fragment = dialog;
	}

	/** 点击回调. 
	 * @param v 按钮视图
	 */
	@Override
	public final void onClick(View v) {
		// Does not dismiss the dialog; the listener decides whether to close it.
		if (fragment.okClickListener!= null) { // 如果有确定按钮回调
			// 调用回调的点击方法
			fragment.okClickListener.onClick(v);
		}
	}
}
