/*
 * Shows a web page, whose URL comes from the launching intent, in an X5WebView inside a
 * StatefulLayout. The layout shows loading until the web listener reports that the page is done or
 * has failed. init reads the URL, share type, share value, title and pushId from the intent and
 * picks a title. When there is no title extra, it asks CommonWebResultPresenter for share data,
 * which getDataSuccess stores in the mWebShare fields. The share button opens a bottom dialog
 * whose items reach onClick; onClick counts the share, gets a thumbnail through shareGetBitMap and
 * hands it to shareWeChat, which caches the share through UserManager when sharing succeeds.
 */
package com.meltenex.pkdg.ui.common_web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.display.DensityUtils;
import com.ycbjie.webviewlib.inter.InterWebListener;
import com.ycbjie.webviewlib.view.X5WebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.common.CommonWebResultBean;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.common_web.pv.presenter.CommonWebResultPresenter;
import com.meltenex.pkdg.ui.common_web.pv.view.CommonWebResultView;
import com.meltenex.pkdg.ui.common_web.share.WeChatShareUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.yc.fragment.BaseDialogFragment;
import com.meltenex.pkdg.util.dialog.yc.fragment.BottomDialogFragment;
import com.meltenex.pkdg.util.notify.NotificationUtils;
import com.meltenex.pkdg.widget.rhelper.RLinearLayout;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import okhttp3.Call;

@CreatePresenter(presenter = CommonWebResultPresenter.class)
public class CommonWebActivity extends BaseMvpActivity<CommonWebResultPresenter> implements CommonWebResultView, View.OnClickListener {
    @BindView(R.id.web_common_web)
    X5WebView mWebView;
    @BindView(R.id.sfl_common_web)
    StatefulLayout mStatefulLayout;

    @BindView(R.id.common_title)
    TextView mTvTitle;

    @BindView(R.id.common_right)
    TextView mTvRight;

    /**
     * The share type from the intent. The values "1", "3" to "5" and "6" choose the title in init,
     * and the type is cached again after a successful share.
     */
    private String mShare_type;
    private String mShare_Value;

    /**
     * The URL loaded into the web view. It is cached on a successful share, while the link that is
     * actually shared is mWebShareUrl.
     */
    private String mWeb_url;

    /**
     * The mWebShare fields are filled only by getDataSuccess, so they stay null when a title extra
     * skips the presenter request.
     */
    private String mWebShareUrl;

    private String mWebShareTitle;

    private String mWebShareDesc;

    private String mWebShareImgUrl;

    private BottomDialogFragment mShareDialog;

    private WeChatShareUtil mWeChatShareUtil;

    private CommonWebResultPresenter mCommonWebResultPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_common_web;
    }

    @Override
    public void init() {
        // Loading is shown first and is replaced only by the web listener: hindProgressBar shows
        // the content and showErrorView shows the empty state.
        mStatefulLayout.showLoading();
        mCommonWebResultPresenter =getPresenter();

        mWeChatShareUtil = WeChatShareUtil.getInstance(this);

        Intent intent = getIntent();

        Drawable rightImg = getResources().getDrawable(R.mipmap.ic_share_gray);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(rightImg, null, null, null);
        // The share button starts hidden; the drawable is placed to the left of its text.
        mTvRight.setVisibility(View.GONE);

        mWeb_url = intent.getStringExtra("web_url");

        Logger.d("WebView展示详情--weburl->"+ mWeb_url);

        mShare_type= intent.getStringExtra("share_type");
        mShare_Value= intent.getStringExtra("share_value");

        Log.e("noticeBean", "noticeBean"+mShare_type);
        // The title is chosen by share type; for example, share_type "4" gets the notice-detail
        // title. Any other type, or a missing one, keeps the layout's own title.
        if("1".equals(mShare_type)){
            mTvTitle.setText("微官网");
        }else if("3".equals(mShare_type)||"4".equals(mShare_type)||"5".equals(mShare_type)){
            mTvTitle.setText("通知详情");
            mTvRight.setVisibility(View.GONE);
        }else if("6".equals(mShare_type)){
            mTvTitle.setText("校园之窗详情");
        }

        // An explicit title extra overrides the title chosen from share_type.
        if (getIntent().getStringExtra("title") != null) {
            mTvTitle.setText(getIntent().getStringExtra("title"));
        }


        // The listener is set before loadUrl so that even the first finish or error callback
        // updates the StatefulLayout. The null checks cover fields that unbind has already
        // cleared.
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

                // After a failed load, the share button is hidden if it was showing.
                if (mTvRight != null && mTvRight.getVisibility() == View.VISIBLE) {
                    mTvRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void showTitle(String title) {

            }

            @Override
            public void startProgress(int newProgress) {

            }

            @Override
            public void onPageFinished(String url) {

            }
        });

        mWebView.loadUrl(mWeb_url);

        // The presenter request runs only when there is no non-empty title extra, so a launch that
        // carries a title never fills the share fields.
        if (StringUtils.isNoneEmpty(getIntent().getStringExtra("title"))) {
            mTvTitle.setText(getIntent().getStringExtra("title"));
        } else {
            mCommonWebResultPresenter.getData(mShare_type,mShare_Value);
        }


        // getIntExtra returns the default 0 when pushId is absent, so only a launch carrying a
        // non-zero pushId clears a notification, namely the one with that id.
        if (getIntent().getIntExtra("pushId",0) != 0) {
            NotificationUtils mNotifyUtils = new NotificationUtils(this);
            mNotifyUtils.clearNotificationById(getIntent().getIntExtra("pushId",0));
        }

    }

    @OnClick({R.id.common_back, R.id.common_right})
    public void viewOnclick(View view) {
        switch (view.getId()) {

            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:
                showShareDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back first steps through the web view's own history and closes the activity only once
        // there is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {

        // The web view is destroyed and the field set to null before super.onDestroy.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void getDataSuccess(CommonWebResultBean data) {
        Logger.d("公共的WebView展示WebUrl---->" + data.getUrl());

        // These four values are read later by shareGetBitMap and shareWeChat.
        mWebShareUrl = data.getUrl();
        mWebShareDesc = data.getDescribe();
        mWebShareImgUrl = data.getImage_url();
        mWebShareTitle = data.getTitle();

        if (mTvRight != null && StringUtils.isNotBlank(mWebShareUrl)) {
            mTvRight.setVisibility(View.GONE);

            if("3".equals(mShare_type)||"4".equals(mShare_type)||"5".equals(mShare_type)){
                mTvRight.setVisibility(View.GONE);
            }
        }



    }

    private void showShareDialog() {

        // A new dialog is built each time it opens and stored in mShareDialog so that
        // dismissShareDialog closes the latest one. Its three items all report to this activity's
        // onClick.
        mShareDialog = new BottomDialogFragment(BaseDialogFragment.Local.BOTTOM);
        mShareDialog.setFragmentManager(getSupportFragmentManager());
        mShareDialog.setViewListener(new BottomDialogFragment.ViewListener() {

            @Override
            public void bindView(View v) {
                TextView tv_Cancel = v.findViewById(R.id.dialog_good_share_cancel);
                RLinearLayout ll_circle = v.findViewById(R.id.dialog_web_share_circle);
                RLinearLayout ll_friend = v.findViewById(R.id.dialog_web_share_friend);

                tv_Cancel.setOnClickListener(CommonWebActivity.this);
                ll_circle.setOnClickListener(CommonWebActivity.this);
                ll_friend.setOnClickListener(CommonWebActivity.this);
            }
        });

        mShareDialog.setLayoutRes(R.layout.dialog_web_share)
                .setDimAmount(0.5f)
                .setTag("ShareBottomDialog")
                .setCancelOutside(true)
                .setHeight(DensityUtils.getScreenHeight() / 4)
                .setWidth(DensityUtils.getScreenWidth());
        mShareDialog.show();

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_good_share_cancel:
                dismissShareDialog();
                break;
            case R.id.dialog_web_share_circle:

                // shareAdd runs before the image is fetched, so the share is counted even if the
                // share itself later fails.
                if (mCommonWebResultPresenter != null) {
                    mCommonWebResultPresenter.shareAdd();
                }

                dismissShareDialog();
                // shareGetBitMap passes this type through unchanged to shareWeChat.
                shareGetBitMap(2);
                break;
            case R.id.dialog_web_share_friend:


                if (mCommonWebResultPresenter != null) {
                    mCommonWebResultPresenter.shareAdd();
                }

                dismissShareDialog();
                shareGetBitMap(1);
                break;
        }
    }

    /**
     * Supplies the thumbnail for shareWeChat. It uses the app icon when there is no image URL or
     * the download fails, and otherwise the downloaded image scaled to 120×150.
     */
    private void shareGetBitMap(final int type) {


        if (StringUtils.isBlank(mWebShareImgUrl)) {
            Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pkdg);
            shareWeChat(type, iconBitmap);
        } else {
            // The download is asynchronous, so shareWeChat runs later from one of these callbacks.
            // A null bitmap in onResponse also falls back to the app icon.
            OkHttpUtils.get().url(mWebShareImgUrl).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pkdg);
                    shareWeChat(type, iconBitmap);
                }

                @Override
                public void onResponse(Bitmap response, int i) {
                    Bitmap thumBitmap = null;
                    if (response == null) {
                        thumBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pkdg);
                    } else {
                        // With these fixed sizes the aspect ratio is not kept: a 600×600 image
                        // becomes 120 wide by 150 high, stretched vertically.
                        thumBitmap = Bitmap.createScaledBitmap(response, 120, 150, true);
                    }
                    shareWeChat(type, thumBitmap);
                }
            });
        }
    }

    // type 1: 分享给好友（场景 0），其他：分享到朋友圈（场景 1）
    private void shareWeChat(int type, Bitmap shareBitMap) {
        // The description starts as the title and is replaced only by a non-blank describe, so a
        // blank describe shares the title twice.
        String shareTitle = mWebShareTitle;
        String shareDesc = mWebShareTitle;
        if (StringUtils.isNotBlank(mWebShareDesc)) {
            shareDesc = mWebShareDesc;
        }

        String finalUrl = mWebShareUrl;

        boolean result;
        if (1 == type) {
            result = mWeChatShareUtil.shareUrl(finalUrl, shareTitle, shareBitMap, shareDesc, 0);
        } else {
            result = mWeChatShareUtil.shareUrl(finalUrl, shareTitle, shareBitMap, shareDesc, 1);
        }

        //分享成功后缓存本次分享的数据
        if (result) {
            // The cached values are the intent's share type and value and the loaded page URL, not
            // the shared link.
            UserManager.cacheWChatShareEmptyData(mShare_type,mShare_Value,mWeb_url);
        } else {
            // A false result from shareUrl shows a warning tip instead.
            TipDialog.show(CommonWebActivity.this, "分享失败", TipDialog.TYPE.WARNING);
        }

    }

    private void dismissShareDialog() {
        // mShareDialog is null until showShareDialog runs for the first time.
        if (mShareDialog != null) {
            mShareDialog.dismissDialogFragment();
        }
    }


}
