package com.cydedor.crewapproval.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** 弹出窗口项目适配器，作用：为弹出窗口提供显示列表项目. 
 * 本类说明：通过BaseAdapter适配类提供方法，将数据传递给
 * 列表显示控件.
 */
final class PopupItemAdapter extends BaseAdapter {
	/** 弹出窗口popup的引用. */
	final TitledListPopup popup;

	/** 构造函数. 
	 * @param win  popup的引用
	 */
	public PopupItemAdapter(TitledListPopup win) {
		// Reads the popup's items, inflater and layout ids directly, with no copy, so it always
		// shows the popup's current list.
		this.popup = win;
	}

	/** 取得指定位置项目文本. 
	 * @param position 索引位置
	 * @return 选项目文本
	 */
	private String getText(int position) {
		// The position must lie within the items list, or get throws IndexOutOfBoundsException.
		return popup.items.get(position);
	}

	/** 取得列表项目数.
	 * @return 列表项目数
	 */
	@Override
	public int getCount() {
		if (popup.items == null)
			return 0;
		return popup.items.size();
	}

	/** 取得列表指定项目. 
	 * @param position 索引位置
	 * @return 列表指定处的项目
	 */
	@Override
	public Object getItem(int position) {
		return getText(position);
	}

	/** 取得条目的id.
	 * @param position  索引位置
	 * @return  id
	 */
	@Override
	public long getItemId(int position) {
		// The id equals the position, so onItemClick receives the same value as both position and
		// id.
		return position;
	}

	/** 取得列表条目所使用的视图.
	 * @param position 索引位置
	 * @param reuseView 可以复用的上层传递的视图引用
	 * @param parent 父控件
	 * @return 显示条目使用的视图
	 */
	@Override
	public View getView(int position, View reuseView, ViewGroup parent) {
		if (reuseView == null) { // 如果可以复用的上层传递的视图为null
			// Recycled rows skip inflation and are only relabeled.
			reuseView = popup.mInflater.inflate(popup.itemLayoutId, null); // 实例化视图
		}

		TextView tv = (TextView) reuseView.findViewById(popup.itemTextId); // 查找文本控件
		tv.setText(getText(position)); // 设置文本内容
		// Sets the text to 18 sp on every bind, which overrides any size in the item layout.
		tv.setTextSize(18);
		return reuseView;
	}
}
