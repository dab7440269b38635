/*
 * A ListView that asks a listener for more data when scrolling stops at the end of the list.
 * onScroll records the position just past the last visible row and the total item count. When the
 * list goes idle, onScrollStateChanged compares the two values, shows the footer and sets loading,
 * so the listener fires only once until finishLoading is called.
 */
package com.cydedor.crewapproval.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cydedor.crewapproval.R;

/** 滑动到底部时加载更多的ListView. 
 */
public class BaseLoadListView extends ListView implements AbsListView.OnScrollListener {

	/** 列表页脚视图. */
	private View footerView;

	/** 是否正在加载更多. */
	private boolean loading;

	/** 总条目数. */
	private int totalCount;

	/** 最后一条可见条目之后的位置. */
	private int lastVisible;

	/** 加载更多监听. */
	public OnLoadMoreListener loadMoreListener;
	
	/** 构造函数. 
	 * @param context 上下文对象
	 * @param attrs 属性对象
	 */
	public BaseLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 填充视图
		footerView = LayoutInflater.from(context).inflate(R.layout.pull_refresh_footer_view, null);
		// 查找布局内容
		footerView.findViewById(R.id.containerId).setVisibility(View.GONE);
		// The footer is added as a non-selectable item and is included in totalItemCount, so the
		// end counts as reached once the footer is visible.
		addFooterView(footerView,null, false);
		setOnScrollListener(this);
	}

	/**
	 * 加载完毕
	 */
	public final void finishLoading(){
		footerView.findViewById(R.id.containerId).setVisibility(View.GONE);
		loading = false;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: with first item 10 and 6 visible items, lastVisible is 16; if there are 15 rows
		// plus the footer, totalCount is also 16.
		this.lastVisible = firstVisibleItem + visibleItemCount;
		this.totalCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(totalCount == lastVisible && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loading){
			footerView.findViewById(R.id.containerId).setVisibility(View.VISIBLE);
			loading = true;
			// loadMoreListener must be set before the user reaches the end, and loading stays true
			// until finishLoading is called.
			loadMoreListener.onLoadMore();
		}
	}

}
