// Stand-in for webviewlib's X5WebView (com.ycbjie.webviewlib.view), which no registry serves: a
// plain android.webkit.WebView (JavaScript and DOM storage on, the app's pages are script pages)
// whose clients report progress, title, errors and page end to the InterWebListener set through
// getX5WebChromeClient().setWebListener.
package com.ycbjie.webviewlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ycbjie.webviewlib.inter.InterWebListener;

/**
 * The library's X5WebView is built on Tencent's X5 WebView core. This stub uses the system WebView
 * engine, so page rendering and the settings on offer follow the platform's WebView.
 */
public class X5WebView extends WebView {

    private final X5WebChromeClient mChromeClient = new X5WebChromeClient();
    // 当前页面是否加载出错，出错时不再通知 hindProgressBar
    private boolean mLoadFailed;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebChromeClient(mChromeClient);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLoadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    pageFailed(error.getErrorCode());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                if (request.isForMainFrame()) {
                    pageFailed(response.getStatusCode());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                InterWebListener listener = mChromeClient.mListener;
                if (listener != null) {
                    if (!mLoadFailed) {
                        listener.hindProgressBar();
                    }
                    listener.onPageFinished(url);
                }
            }
        });
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return mChromeClient;
    }

    private void pageFailed(int type) {
        mLoadFailed = true;
        if (mChromeClient.mListener != null) {
            mChromeClient.mListener.showErrorView(type);
        }
    }

    public static class X5WebChromeClient extends WebChromeClient {

        private InterWebListener mListener;

        public void setWebListener(InterWebListener listener) {
            mListener = listener;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mListener != null) {
                mListener.startProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mListener != null) {
                mListener.showTitle(title);
            }
        }
    }
}
