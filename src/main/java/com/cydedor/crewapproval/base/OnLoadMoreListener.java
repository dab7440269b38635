/*
 * Called by BaseLoadListView when scrolling stops at the end of the list; it is not called again
 * until that view's finishLoading runs.
 */
package com.cydedor.crewapproval.base;

/** 加载更多监听. 
 */
public interface OnLoadMoreListener {
	public void onLoadMore();
}
