/*
 * Callback for clicks on a view wrapped by ClickableHolder, which passes itself in.
 */
package com.cydedor.navigator.base;

/**
 * 视图单击监听接口
 */
public interface OnViewClickListener {
    void onViewClick(ClickableHolder holder);
}
