package com.meltenex.pkdg.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * mvp + butterknife + activity 基类。
 * Presenter 使用注解 @CreatePresenter 声明，自动解析实例化。
 * Presenter 中的 View 使用注解 @PresenterVariable 声明，自动注入。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseMvpView {

    /**
     * mvp 中 Presenter 包装集合，维持生命周期
     */
    private PresenterProviders mPresenterProviders;

    /**
     * Presenter 分发处理
     */
    private PresenterDispatch mPresenterDispatch;

    /**
     * ButterKnife 解绑注解
     */
    private Unbinder unbind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. The layout must be set before ButterKnife.bind so views exist. Presenters
        // are injected and attached before init(), so init can call getPresenter().
        super.onCreate(savedInstanceState);
        //布局文件
        setContentView(getContentView());
        //添加项目 ，所有ACTIVITY 统一管理
        AppAppActivityUtils.getManager().addActivity(this);
        //注解框架处理
        unbind = ButterKnife.bind(this);
        //沉浸式处理
        initImmersionBar();
        // 实例化 Presenter
        mPresenterProviders = PresenterProviders.inject(this);
        //初始化P
        mPresenterDispatch = new PresenterDispatch(mPresenterProviders);
        //绑定view
        mPresenterDispatch.attachView(this,this);
        // 添加 state 监听
        mPresenterDispatch.onCreatePresenter(savedInstanceState);
        //View初始化
        init();
    }


    /**
     * 布局中id
     */
    protected abstract int getContentView();

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * 页面初始化
     */
    public abstract void init();

    /**
     * 更多的生命周期参与
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mPresenterDispatch is created in onCreate, so presenters get the same bundle the
        // activity saves.
        mPresenterDispatch.onSaveInstanceState(outState);
    }


    /**
     * 根据访问顺序返回 P
     */
    protected P getPresenter() {
        // Always the first presenter declared in @CreatePresenter; declaration order decides which
        // one this is.
        return mPresenterProviders.getPresenter(0);
    }

    /**
     * 自定获取 P
     */
    public PresenterProviders getPresenterProviders() {
        return mPresenterProviders;
    }

    @Override
    protected void onDestroy() {
        // After detachView, callbacks guarded by isAttachView stop touching this activity's views.
        // The activity is also dropped from the shared activity manager.
        super.onDestroy();
        //detach
        mPresenterDispatch.detachView();
        //解绑
        unbind.unbind();
        //多Activity 处理
        AppAppActivityUtils.getManager().removeActivity(this);
    }

    /**
     * 登录失效
     *
     * @param code 状态码
     * @param msg  错误信息
     */
    @Override
    public void loginInvalid(String code, String msg) {

    }


    /**
     * Default does nothing; subclasses override it to show the error.
     */
    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {

    }

}
