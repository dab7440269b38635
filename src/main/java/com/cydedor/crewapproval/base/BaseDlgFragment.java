/*
 * Frames each dialog in a shared layout with no title bar, a transparent window, a content
 * container and OK/Cancel buttons. Subclasses supply the body through createContentView.
 * onCreateView inflates the frame and attaches listener objects that read okClickListener and
 * cancelClickListener from this fragment only when a button is clicked. Because of that, those
 * fields can be assigned any time before the click. onViewCreated then adds the body and binds the
 * views, in that order, so the binding can find views that belong to the body.
 */
package com.cydedor.crewapproval.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydedor.crewapproval.R;

/** 弹出对话框基类. 
 */
public abstract class BaseDlgFragment extends DialogFragment {
	/** 根分组布局. */
	LinearLayout container;
	
	/** 确定按钮. */
	protected TextView okButton;

	/** 取消按钮. */
	protected TextView cancelButton;
	
	/** 确定。取消按钮所在的父布局. */
	protected LinearLayout confirmLayout;
	
	/** 确定按钮的点击回调. */
	protected View.OnClickListener okClickListener;
	
	/** 取消按钮的点击回调. */
	View.OnClickListener cancelClickListener;
	
	/** 确定按钮的显示文字. */
	protected String okText;


	/**
	 * Runs first because a window feature must be requested before the dialog's content is
	 * attached.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 不显示标题栏
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置背景透明
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

		// 填充视图
		View view = inflater.inflate(R.layout.base_dlg_fragment, null);
		// 获取根分组布局
		this.container = (LinearLayout) view.findViewById(R.id.containerLayoutId);
		// 获取确定按钮
		this.okButton = (TextView) view.findViewById(R.id.okBtnId);
		// 获取取消按钮
		this.cancelButton = (TextView) view.findViewById(R.id.cancelBtnId);
		// 获取确定。取消按钮所在的布局
		this.confirmLayout = (LinearLayout) view.findViewById(R.id.confirmLayoutId);
		
		// okText is read only here, so it must be set before the view is created; a later change
		// does not reach the button.
		if (okText != null) { // 如果有自定义的ok文字
			// 设置到按钮
			this.okButton.setText(okText);
		}
		// 为确定按钮设置点击监听
		okButton.setOnClickListener(new PositiveClickListener(this));
		// 为取消按钮设置点击监听
		cancelButton.setOnClickListener(new NegativeClickListener(this));

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the bindings made in onViewCreated.
		ButterKnife.unbind(this);
	}

	/** 构造Fragment的内容视图.
	 * @return 视图对象
	 */
	public abstract View createContentView();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// container was assigned in onCreateView, which runs before this method, so it is set by
		// the time the body is added.
		super.onViewCreated(view, savedInstanceState);
		// 在分组布局中添加视图
		container.addView(this.createContentView());
		// 注入视图中的控件
		ButterKnife.bind(this, view);
	}
}
