/*
 * Lets listener callbacks end a refresh or load, or start refreshing.
 */
package com.meltenex.pkdg.widget.smart_layout.api;

/**
 * 刷新布局：监听器回调时传入，用于结束刷新或加载
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    void autoRefresh();
}
