/*
 * Base Fragment that inflates its layout once and reuses it, binds views with ButterKnife, creates
 * presenters through PresenterProviders and drives them through PresenterDispatch. onCreateView
 * returns the cached root view, and then onViewCreated creates and attaches the presenters before
 * init and lazyLoad run. lazyLoadData runs only when isPrepared (set in onViewCreated) and
 * isVisible (set by setUserVisibleHint) are both true. After that, isPrepared is cleared so the
 * load is not repeated until the view is created again. onDestroyView unbinds the views and
 * detaches the presenters.
 */
package com.meltenex.pkdg.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltenex.pkdg.bean.result.home.HomeImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * mvp + butterknife + Fragment 基类。
 * Presenter 使用注解 @CreatePresenter 声明，自动解析实例化。
 * Presenter 中的 View 使用注解 @PresenterVariable 声明，自动注入。
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseMvpView {

    /**
     * mvp 中 Presenter 集合，维持生命周期
     */
    private PresenterProviders mPresenterProviders;
    /**
     * Presenter 分发处理
     */
    private PresenterDispatch mPresenterDispatch;

    //上下文
    protected Context mContext;
    /**
     * Set only when the root view is first inflated; later onCreateView calls reuse the cached
     * view and leave this unchanged.
     */
    protected LayoutInflater inflater;
    /**
     * butterknife解绑
     */
    private Unbinder unbinder;
    //view缓存
    protected View mRootView;

    /**
     * 是否可见
     */
    protected boolean isVisible;

    /**
     * 是否准备好
     */
    protected boolean isPrepared;

    /**
     * 上下文
     */
    protected Activity mActivity;


    /**
     * 保存所依附的 Activity 及上下文
     */
    @Override
    public void onAttach(Context context) {
        // The context is cast to Activity, so a non-Activity context would throw
        // ClassCastException here.
        mActivity = (Activity) context;
        this.mContext = context;
        super.onAttach(context);

    }

    /**
     * 生命周期
     *
     * @param inflater           LayoutInflater 视图转图
     * @param container          ViewGroup 视图管理
     * @param savedInstanceState Bundle 序列化包
     * @return 获取到的View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root view may still sit in the previous container. A View can have only one
        // parent, so it must be removed before it is returned again.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            //布局初始化
            mRootView = inflater.inflate(getLayoutId(), container, false);
            // On first inflation, the values set in onAttach are overwritten with getActivity().
            mActivity = getActivity();
            this.mContext = mActivity;
            // 使用fragment带过来的inflater即可
            this.inflater = inflater;
        }
        //ButterKnife绑定
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 实例化 Presenter
        mPresenterProviders = PresenterProviders.inject(this);
        //初始化P
        mPresenterDispatch = new PresenterDispatch(mPresenterProviders);
        //绑定view
        mPresenterDispatch.attachView(getActivity(), this);
        // Presenters are created anew on each view creation and attached before onCreatePresenter,
        // init and lazyLoad run, so they can already reach the view.
        mPresenterDispatch.onCreatePresenter(savedInstanceState);
        // Marks the view ready. The load still waits for isVisible, which setUserVisibleHint may
        // set before or after this point.
        isPrepared = true;
        //初始化
        init();
        //加载
        lazyLoad();
    }

    /**
     * 布局Id
     *
     * @return 布局资源 id
     */
    public abstract int getLayoutId();



    /**
     * 初始化操作
     */
    protected abstract void init();

    /**
     * 更多的生命周期参与
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Requires onViewCreated to have run, since that is where mPresenterDispatch is created.
        mPresenterDispatch.onSaveInstanceState(outState);
    }


    /**
     * 根据访问顺序返回 P
     */
    protected P getPresenter() {
        // Always asks for index 0, the first presenter held by the providers.
        return mPresenterProviders.getPresenter(0);
    }

    /**
     * 自定获取 P
     */
    public PresenterProviders getPresenterProviders() {
        return mPresenterProviders;
    }

    /**
     * 懒加载 方法
     */
    protected void lazyLoadData() {

    }

    /**
     * 内部加载方法
     */
    private void lazyLoad() {
        // If the visible hint arrives before the view exists, the lazyLoad call in onViewCreated
        // does the load. If the view exists first, the later visible hint does it.
        if (isPrepared && isVisible) {
            lazyLoadData();
            // Clearing isPrepared limits the load to once per view creation; onViewCreated sets it
            // to true again.
            isPrepared = false;
        }
    }

    /**
     * 界面重新可见
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 界面不可见
     */
    protected void onInvisible() {
    }

    /**
     * 此方法在 fragment 生命周期前调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back through getUserVisibleHint instead of using the parameter directly.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 销毁View
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is replaced on every onCreateView, so this releases the latest binding.
        unbinder.unbind();
        //detach
        mPresenterDispatch.detachView();
    }

    /**
     * 清除Activity
     */
    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    /**
     * 登录失效
     *
     * @param code
     * @param msg
     */
    @Override
    public void loginInvalid(String code, String msg) {

    }

    /**
     * Searches the cached root view and returns null until the first onCreateView has run.
     */
    public View findViewById(int viewId) {
        if (mRootView != null) {
            return mRootView.findViewById(viewId);
        } else {
            return null;
        }
    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {

    }


    /**
     * Copies each bean's images value in list order; an empty list gives an empty result.
     */
    public List<String> convertToMarqueList(List<HomeImageBean> data) {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            lists.add(data.get(i).getImages());
        }
        return lists;
    }
}
