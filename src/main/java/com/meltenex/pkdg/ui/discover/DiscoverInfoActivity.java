/*
 * Shows one discover article: the page URL from the intent loads in an X5WebView while two
 * presenters fetch, by the same info id, the like/collect state and the share details. The
 * StatefulLayout shows loading until the web listener reports the page done (content) or failed
 * (empty). The share button stays hidden until share details with a non-blank URL arrive. Tapping
 * it opens a bottom dialog whose buttons come back through onClick, fetch a thumbnail and share to
 * a WeChat friend or to Moments. Like and collect taps show a wait dialog, and each successful
 * operation re-fetches the state so the buttons follow the server.
 */
package com.meltenex.pkdg.ui.discover;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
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
import com.meltenex.pkdg.bean.result.discover.DiscoverInfoBean;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.common_web.pv.presenter.CommonWebResultPresenter;
import com.meltenex.pkdg.ui.common_web.pv.view.CommonWebResultView;
import com.meltenex.pkdg.ui.common_web.share.WeChatShareUtil;
import com.meltenex.pkdg.ui.discover.pv.presenter.DiscoverInfoPresenter;
import com.meltenex.pkdg.ui.discover.pv.view.DiscoverInfoView;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.yc.fragment.BaseDialogFragment;
import com.meltenex.pkdg.util.dialog.yc.fragment.BottomDialogFragment;
import com.meltenex.pkdg.widget.rhelper.RLinearLayout;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import okhttp3.Call;

/**
 * 发现-信息详情界面
 */

@CreatePresenter(presenter = {DiscoverInfoPresenter.class, CommonWebResultPresenter.class})
public class DiscoverInfoActivity extends BaseMvpActivity implements DiscoverInfoView, CommonWebResultView, View.OnClickListener {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.web_discover_info)
    X5WebView mWebView;
    @BindView(R.id.tv_discover_info_like)
    RTextView mTvLike;
    @BindView(R.id.tv_discover_info_collect)
    RTextView mTvCollect;
    @BindView(R.id.tv_discover_info_share)
    ImageView mTvShare;
    @BindView(R.id.sfl_discover_info)
    StatefulLayout mStatefulLayout;

    // Taken from the "web_url" extra; loaded into the web view and cached again after a successful
    // share.
    private String mWeb_url;
    // Taken from the "info_id" extra; the id sent with every presenter request on this screen.
    private String mInfo_id;

    private DiscoverInfoPresenter mDiscoverInfoPresenter;
    private CommonWebResultPresenter mCommonWebResultPresenter;

    //分享代码
    private BottomDialogFragment mShareDialog;
    private WeChatShareUtil mWeChatShareUtil;
    // These four share fields stay null until getDataSuccess fills them.
    private String mWebShareUrl;
    private String mWebShareDesc;
    private String mWebShareImgUrl;
    private String mWebShareTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_discover_info;
    }

    @Override
    public void init() {
        // Loading stays visible until hindProgressBar or showErrorView in the listener below
        // replaces it.
        mStatefulLayout.showLoading();
        // Kept hidden until getDataSuccess receives a non-blank share URL.
        mTvShare.setVisibility(View.GONE);
        mWeChatShareUtil = WeChatShareUtil.getInstance(this);

        // The indices follow the order of the classes in @CreatePresenter: 0 is
        // DiscoverInfoPresenter and 1 is CommonWebResultPresenter.
        mDiscoverInfoPresenter = getPresenterProviders().getPresenter(0);
        mCommonWebResultPresenter = getPresenterProviders().getPresenter(1);

        Intent intent = getIntent();
        mWeb_url = intent.getStringExtra("web_url");
        mInfo_id = intent.getStringExtra("info_id");

        mTvTitle.setText("文章详情");
        mWebView.getX5WebChromeClient().setWebListener(new InterWebListener() {
            @Override
            public void startProgress(int i) {

            }

            @Override
            public void hindProgressBar() {
                // unbind clears this field, and a web callback can still arrive after that.
                if (mStatefulLayout != null) {
                    mStatefulLayout.showContent();
                }
            }

            @Override
            public void showErrorView(int i) {
                if (mStatefulLayout != null) {
                    mStatefulLayout.showEmpty("加载详情失败");
                }
            }

            @Override
            public void showTitle(String title) {

            }

            @Override
            public void onPageFinished(String url) {

            }

        });
        mWebView.loadUrl(mWeb_url);

        // Starts both presenter requests; operateSuccess calls this again to refresh the state.
        getInfoByPresenter();
    }

    private void getInfoByPresenter() {
        if (mDiscoverInfoPresenter != null) {
            mDiscoverInfoPresenter.getInfo(mInfo_id);
        }
        if (mCommonWebResultPresenter != null) {
            mCommonWebResultPresenter.getData("2", mInfo_id);
        }
    }

    @OnClick({R.id.common_back, R.id.tv_discover_info_like, R.id.tv_discover_info_collect, R.id.tv_discover_info_share})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            // Like always calls infoLike. Unlike collect, it does not branch on the button's
            // selected state.
            case R.id.tv_discover_info_like:
                // The outcome of the request is shown by operateSuccess or dialogErrorMsg through
                // TipDialog.
                WaitDialog.show(this, "正在请求...");
                mDiscoverInfoPresenter.infoLike(mInfo_id);
                break;
            case R.id.tv_discover_info_collect:
                WaitDialog.show(this, "正在请求...");
                // The selected state comes from getInfoSuccess (is_collection), so a selected
                // button removes the collection and an unselected one adds it.
                if (mTvCollect.isSelected()) {
                    mDiscoverInfoPresenter.infoCollectDel(mInfo_id);
                } else {
                    mDiscoverInfoPresenter.infoCollectAdd(mInfo_id);
                }
                break;
            case R.id.tv_discover_info_share:
                showShareDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history and closes the screen only when no
        // history remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the field having been cleared by unbinding.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void getInfoSuccess(DiscoverInfoBean discoverInfoBean) {
        if (mTvCollect != null) {
            // Only the exact string "1" selects the button; any other value, including null,
            // deselects it without throwing.
            mTvCollect.setSelected("1".equals(discoverInfoBean.getIs_collection()));
        }
        if (mTvLike != null) {
            mTvLike.setSelected("1".equals(discoverInfoBean.getIs_like()));
        }
    }

    @Override
    public void operateSuccess(Response<Object> o) {
        // The selection states are re-read from the server rather than toggled locally.
        getInfoByPresenter();

        TipDialog.show(this, o.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void getDataSuccess(CommonWebResultBean commonWebResultBean) {
        Logger.d("公共的WebView展示WebUrl---->" + commonWebResultBean.getUrl());

        // All four fields are stored even when the URL is blank; in that case the share button
        // stays hidden.
        mWebShareUrl = commonWebResultBean.getUrl();
        mWebShareDesc = commonWebResultBean.getDescribe();
        mWebShareImgUrl = commonWebResultBean.getImage_url();
        mWebShareTitle = commonWebResultBean.getTitle();
        if (StringUtils.isNotBlank(commonWebResultBean.getUrl())) {
            mTvShare.setVisibility(View.VISIBLE);
        }
    }

    //---------------------------------------------------------------------------
    //分享
    private void showShareDialog() {
        // A new dialog is built on every tap, and the field keeps the latest one for
        // dismissShareDialog.
        mShareDialog = new BottomDialogFragment(BaseDialogFragment.Local.BOTTOM);
        mShareDialog.setFragmentManager(getSupportFragmentManager());
        mShareDialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                TextView cancelTv = v.findViewById(R.id.dialog_good_share_cancel);
                RLinearLayout shareCircle = v.findViewById(R.id.dialog_web_share_circle);
                RLinearLayout shareFriend = v.findViewById(R.id.dialog_web_share_friend);
                // All three dialog buttons go to this activity's onClick, not to viewOnclick.
                cancelTv.setOnClickListener(DiscoverInfoActivity.this);
                shareCircle.setOnClickListener(DiscoverInfoActivity.this);
                shareFriend.setOnClickListener(DiscoverInfoActivity.this);
            }
        });
        // Height is a quarter of the screen height, for example 1920 px gives a 480 px dialog, and
        // width is the full screen width.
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
                dismissShareDialog();
                // shareType 2 means Moments and 1 means a friend; shareWeChat turns these into the
                // last argument of shareUrl.
                shareGetBitMap(2);
                break;
            case R.id.dialog_web_share_friend:
                dismissShareDialog();
                shareGetBitMap(1);
                break;
        }
    }

    private void dismissShareDialog() {
        if (mShareDialog != null) {
            mShareDialog.dismissDialogFragment();
        }
    }

    private void shareGetBitMap(final int shareType) {
        // With no image URL the bundled icon is used at once. Otherwise the image is downloaded,
        // and a download error or a null bitmap also falls back to the icon.
        if (StringUtils.isBlank(mWebShareImgUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pkdg);
            shareWeChat(shareType, bitmap);
        } else {
            OkHttpUtils
                    .get()
                    .url(mWebShareImgUrl)
                    .build()
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pkdg);
                            shareWeChat(shareType, bitmap);
                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            Bitmap defaultBitMp;
                            if (response == null) {
                                defaultBitMp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pkdg);
                            } else {
                                // A downloaded image is scaled to a fixed 120×150 with filtering,
                                // whatever its aspect ratio.
                                defaultBitMp = Bitmap.createScaledBitmap(response, 120, 150, true);
                            }
                            shareWeChat(shareType, defaultBitMp);
                        }
                    });
        }

    }

    private void shareWeChat(int shareType, Bitmap bitmap) {
        String title = mWebShareTitle;
        // A blank description falls back to the title.
        String content = StringUtils.isNotBlank(mWebShareDesc) ? mWebShareDesc : mWebShareTitle;
        String shareUrl = mWebShareUrl;

        boolean isSucc;
        // shareType 1 passes 0 to shareUrl; any other value, such as 2, passes 1.
        if (1 == shareType) {
            //微信好友分享
            isSucc = mWeChatShareUtil.shareUrl(shareUrl, title, bitmap, content, 0);
        } else {
            //微信朋友圈分享
            isSucc = mWeChatShareUtil.shareUrl(shareUrl, title, bitmap, content, 1);
        }

        // A failed share only shows a warning. A successful one caches kind "2", the info id and
        // the page URL through UserManager.
        if (!isSucc) {
            TipDialog.show(this, "分享失败", TipDialog.TYPE.WARNING);
        } else {
            UserManager.cacheWChatShareEmptyData("2", mInfo_id, mWeb_url);
        }
    }
}
