// Stand-in for webviewlib's InterWebListener (com.ycbjie.webviewlib.inter), which no registry
// serves: what X5WebView reports about the page it loads.
package com.ycbjie.webviewlib.inter;

public interface InterWebListener {

    /**
     * 页面加载完成且没有出错
     */
    void hindProgressBar();

    /**
     * 主页面加载出错：type 为 WebViewClient 的错误码（负数）或 HTTP 状态码
     */
    void showErrorView(int type);

    void showTitle(String title);

    void startProgress(int newProgress);

    void onPageFinished(String url);
}
