/*
 * Shows a web page whose address and title arrive as the intent extras rule_web_url and
 * rule_web_title. The stateful layout shows loading until the web view's listener reports either
 * the progress bar hidden, which reveals the content, or an error, which shows an empty state with
 * a failure message. Back steps through the page history before closing the screen, and onDestroy
 * releases the web view before the activity is destroyed.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ycbjie.webviewlib.inter.InterWebListener;
import com.ycbjie.webviewlib.view.X5WebView;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

/**
 * 规则
 */
public class MeRuleActivity extends BaseMvpActivity {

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

        String url = getIntent().getStringExtra("rule_web_url");
        String title = getIntent().getStringExtra("rule_web_title");

        mTvTitle.setText(title);
        mWebView.getX5WebChromeClient().setWebListener(new InterWebListener() {
            @Override
            public void hindProgressBar() {
                if (mStatefulLayout != null) {
                    mStatefulLayout.showContent();
                }
            }

            @Override
            public void showErrorView(int type) {
                if (mStatefulLayout != null) {
                    mStatefulLayout.showEmpty("加载详情失败");
                }
            }

            @Override
            public void startProgress(int newProgress) {

            }

            @Override
            public void showTitle(String title) {
            }

            @Override
            public void onPageFinished(String url) {
            }
        });
        // Loading starts only after the listener is attached, so the first progress and error
        // events reach it.
        mWebView.loadUrl(url);
    }


    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        }
    }

    /**
     * The back key walks back through pages loaded inside the web view, and finishes the activity
     * only when there is no history left.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The web view is destroyed while the field is still set and is then nulled, before
     * super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
