package com.cydedor.crewapproval.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydedor.crewapproval.R;

import java.util.ArrayList;
import java.util.List;

/** 带有标题的popup. 
 */
public final class TitledListPopup extends PopupWindow implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
	/** 弹出位置View. */
	private View anchor;

	/** 列表. */
	private ListView listView;

	/** 标题文本框. */
	private TextView titleView;
	
	/** 选项点击回调. */
	private DialogInterface.OnClickListener itemClickListener;
	
	/** 适配. */
	private PopupItemAdapter adapter;

	/** 选项数据列表. */
	List<String> items = new ArrayList<String>();

	/** 选项适配器布局Id. */
	int itemLayoutId;

	/** 选项文本框Id. */
	int itemTextId;

	/** LayoutInflater对象. */
	LayoutInflater mInflater;

	/** 构造函数. 
	 * @param context Context对象
	 * @param anchor 父view
	 * @param listItems 列表数据
	 * @param litener 列表项目点击监听对象
	 */
	public TitledListPopup(Context context, View anchor, List<String> listItems, DialogInterface.OnClickListener litener) {
		// Sets a background so that outside touches can close the popup; older platform releases
		// only do this when a background is set.
		super(context);
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.main_radis_background_up)); // 设置背景
		this.anchor = anchor;
		// Copies the items into the popup's own list, so later changes to the caller's list are
		// not shown.
		items.addAll(listItems);
		this.itemLayoutId = R.layout.list_pop_menu_item;
		this.itemTextId = R.id.listPopupMenuText;
		
		mInflater = LayoutInflater.from(context);
		// Inflated without a parent, so the root layout's size is ignored; the width and height
		// are set below instead.
		View root = mInflater.inflate(R.layout.list_pop_menu_with_title, null);
		listView = (ListView) root.findViewById(R.id.listview);
		titleView = (TextView) root.findViewById(R.id.titleTxtId);
		
		setWidth(context.getResources().getDimensionPixelOffset(R.dimen.list_popupwindow_width)); // 设置popup宽度
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置popup高度
		this.itemClickListener = litener;
		setInputMethodMode(INPUT_METHOD_NEEDED); // 设置需要输入法
		adapter = new PopupItemAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemSelectedListener(this);
		setFocusable(true); // 设置可获取焦点
		setOutsideTouchable(true);
		setContentView(root); // 设置内容
	}

	/** 构造函数, 最后一个参数不使用. 
	 * @param context Context对象
	 * @param anchor 父view
	 * @param listItems 列表数据
	 * @param listener 列表项目点击监听对象
	 * @param unused 不使用
	 */
	public TitledListPopup(Context context, View anchor, List<String> listItems, DialogInterface.OnClickListener listener, byte unused) {
		// Public entry point. The byte argument is ignored.
		this(context, anchor, listItems, listener);
	}

	/** 设置标题. 
	 * @param title 标题文字
	 * @return 自身引用
	 */
	public TitledListPopup setTitle(String title) {
		titleView.setText(title);
		// The title only becomes visible once a title is set; otherwise it keeps the visibility
		// the layout gives it.
		titleView.setVisibility(View.VISIBLE);
		return this;
	}
	
	/** 在中心位置显示. */
	public void show() {
		// Centered in the window that holds the anchor. showAtLocation toggles, so calling show on
		// an open popup closes it.
		showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	/** 列表选项点击监听. 
	 * @param parent 
	 * @param view 
	 * @param position 位置
	 * @param id 编号
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The dialog argument is always null here, and the list position is passed as the "which"
		// value.
		if (itemClickListener != null) { // 如果有点击监听. 
			// 通知点击监听.
			itemClickListener.onClick(null, position);
		}
		// Closes after every click, whether or not a listener is set.
		dismiss(); // 关闭当前popup
	}

	/** 列表项目选中监听. */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}

	/** 无项目选中处理. */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/** 显示在指定控件的位置. 
	 * @param parent 父控件
	 * @param gravity 对其方式
	 * @param x 水平偏移
	 * @param y  竖直偏移
	 */
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// Acts as a toggle: if the popup is already open, this call closes it and does not
		// reposition it.
		if (this.isShowing()) { // 如果当前popup已经显示
			dismiss(); // 关闭当前popup
		} else {
			super.showAtLocation(parent, gravity, x, y); // 使用指定的参数显示
			// Focus is set again and update() is called so that the setting takes effect on the
			// window now showing.
			this.setFocusable(true); // 设置可获取焦点
			this.update(); // 更新页面
		}
	}
}
