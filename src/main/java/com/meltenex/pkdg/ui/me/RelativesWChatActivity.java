/*
 * Loads the URL from the invite_web_url extra into an X5 web view. A loading state stays up until
 * the web client hides its progress bar, and it switches to an empty view with a message if the
 * client reports an error. The system back key walks back through the web history before leaving
 * the screen, and onDestroy destroys the web view.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ycbjie.webviewlib.inter.InterWebListener;
import com.ycbjie.webviewlib.view.X5WebView;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

/**
 * There is no presenter annotation and the base type is raw; this screen makes no presenter calls
 * and only hosts the page.
 */
public class RelativesWChatActivity extends BaseMvpActivity {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.web_common_web)
    X5WebView mWebView;
    @BindView(R.id.sfl_common_web)
    StatefulLayout mStatefulLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_common_web;
    }

    @Override
    public void init() {
        mStatefulLayout.showLoading();

        // If the extra is missing, the URL is null and is passed to loadUrl as it is.
        String invite_web_url = getIntent().getStringExtra("invite_web_url");
        Logger.d("公共的WebView展示WebUrl---->" + invite_web_url);

        mTvTitle.setText("微信邀请");

        mWebView.getX5WebChromeClient().setWebListener(new InterWebListener() {
            @Override
            public void startProgress(int newProgress) {

            }

            @Override
            public void showTitle(String title) {

            }

            // Hiding the progress bar is taken as the page being ready, so the content is shown
            // here; onPageFinished does nothing.
            @Override
            public void hindProgressBar() {
                if (mStatefulLayout != null) {
                    mStatefulLayout.showContent();
                }
            }

            @Override
            public void onPageFinished(String url) {

            }

            @Override
            public void showErrorView(int type) {
                if (mStatefulLayout != null) {
                    mStatefulLayout.showEmpty("加载详情失败");
                }
            }
        });

        mWebView.loadUrl(invite_web_url);
    }

    // --------------------------------------点击事件----------------------------------------

    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            default:
                break;
        }
    }

    // --------------------------------------重写系统方法----------------------------------------

    @Override
    public void onBackPressed() {
        // The system back key steps back through visited pages first and closes the screen only on
        // the first page; the title bar's back button always finishes directly.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and the field nulled before super.onDestroy, releasing the
        // page's resources while the activity is still being torn down.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
