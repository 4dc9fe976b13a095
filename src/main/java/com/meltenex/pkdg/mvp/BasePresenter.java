package com.meltenex.pkdg.mvp;

import android.content.Context;
import android.os.Bundle;

/**
 * mvp 架构 presenter 基类，提供必要的统一处理。
 * <p>
 * 常用的方法：
 * - 更改 onDestroyPresenter()：当Activity或Fragment销毁时调用，用来释放资源。
 * - 更改 onCreatePresenter(Bundle savedInstanceState)：当 Activity 或 Fragment 创建时调用。
 * - 更改 onSaveInstanceState(Bundle bundle)：用来保存实例信息。
 * <p>
 */
public class BasePresenter<V> {

    /**
     * 所有 Presenter 的顶层上下文，使用时注意避免内存泄漏。
     */
    protected Context mContext;

    /**
     * mvp 中 View 接口。
     */
    protected V mView;

    /**
     * 绑定传递过来的对象和上下文。
     *
     * @param context Context
     * @param mView     V
     */
    public void attachView(Context context, V mView) {
        this.mContext = context;
        this.mView = mView;
    }

    /**
     * 解绑，清空引用，避免内存泄漏。
     */
    public void detachView() {
        // Only the view is cleared; mContext stays until onDestroyPresenter.
        this.mView = null;
    }

    /**
     * 是否与View建立连接
     *
     * @return boolean
     */
    public boolean isAttachView() {
        // Async callbacks must check this before using mView, which is null after detachView.
        return mView != null;
    }

    /**
     * 生命周期销毁
     * 在此清除数据资源。
     */
    public void onDestroyPresenter() {
        // Clears the context as well as the view, so the presenter holds no reference to the page.
        mContext = null;
        detachView();
    }

    /**
     * 生命周期创建。
     * 用于取得必要的创建参数、恢复状态。
     *
     * @param savedInstanceState
     */
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    /**
     * 在此保存数据资源，用于重建恢复。
     *
     * @param outState
     */
    public void onSaveInstanceState(Bundle outState) {

    }

    protected void onCleared() {
    }
}
