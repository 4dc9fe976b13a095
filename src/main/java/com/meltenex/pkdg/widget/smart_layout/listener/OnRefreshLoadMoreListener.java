/*
 * Callbacks for pull-down refresh and pull-up load, each given the layout through which the action
 * is finished.
 */
package com.meltenex.pkdg.widget.smart_layout.listener;

import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;

/**
 * 下拉刷新与上拉加载的回调
 */
public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
