/*
 * Shows the privacy text in a WebView under a titled bar and closes when the back control is
 * tapped. getContentView supplies the layout. init sets the title, configures the WebView and
 * colors the status and navigation bars. Because init uses mTvTitle and mWebView directly, the
 * view bindings must be in place before it is called.
 */
package com.meltenex.pkdg.ui;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.gyf.immersionbar.ImmersionBar;

public class PrivacyActivity extends BaseMvpActivity {
    @BindView(R.id.common_back)
    TextView mTvBack;
    @BindView(R.id.web_privacy)
    WebView mWebView;
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @Override
    public void init() {
        mTvTitle.setText("用户隐私");
        initWebSetting();
        //初始化沉浸式
        ImmersionBar.with(PrivacyActivity.this)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.white)
                .init();
    }

    private void initWebSetting() {
        // Settings are changed before loadUrl, so the page loads with JavaScript and script-opened
        // windows already allowed.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置支持自动打开窗口

        String manufacturer = Build.MANUFACTURER;
        mWebView.loadUrl("https://cdn.school-portal.example/html/schoolcontractvivo.html");
        if (manufacturer.equalsIgnoreCase("vivo")) {
            mWebView.loadUrl("https://cdn.school-portal.example/html/schoolcontractvivo.html");
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_privacy;
    }

    @OnClick(R.id.common_back)
    public void viewOnclik(View view) {
        // Only the back control is handled; any other id falls through the switch and has no
        // effect.
        switch (view.getId()){
            case R.id.common_back:
                finish();
                break;
        }
    }
}
