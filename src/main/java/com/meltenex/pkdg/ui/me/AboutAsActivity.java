/*
 * Shows an about page. init sets the title and loads a small HTML page, built in code, into the
 * X5WebView; the page centers the app label and version name. The back button finishes the
 * activity, and onDestroy releases the web view.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.app.AppUtils;
import com.ycbjie.webviewlib.view.X5WebView;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.mvp.BaseMvpActivity;

/**
 * 关于我们：没有对应的网页地址，页面显示应用名称和版本号
 */
public class AboutAsActivity extends BaseMvpActivity {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.web_campus_news_info)
    X5WebView mWebView;

    @Override
    protected int getContentView() {
        return R.layout.activity_about_as;
    }

    @Override
    public void init() {
        mTvTitle.setText("关于我们");
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"></head>"
                + "<body style=\"text-align:center;padding-top:48px;\"><h2>" + getApplicationInfo().loadLabel(getPackageManager())
                + "</h2><p>版本号：" + AppUtils.getAppVersionName() + "</p></body></html>";
        // The page is passed as data with a UTF-8 content type so the Chinese text decodes
        // correctly; it names no outside resources to fetch.
        mWebView.loadDataWithBaseURL("", html, "text/html;charset=utf-8", null, null);
    }

    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check plus clearing the field keeps a repeated destroy from touching a released
        // view.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
