/*
 * Shows the parent's profile summary on a home tab and opens the related detail screens. init
 * takes the presenter from the base class, and whenever the fragment becomes visible it asks that
 * presenter for the info: through onHiddenChanged when the tab is shown again, or through onResume
 * while it is not hidden. The presenter answers through MeInfoView.getInfoSuccess, which fills the
 * six summary views and saves the nickname and photo to default shared preferences. viewOnclick
 * maps each of the six bound entry ids to one activity.
 */
package com.meltenex.pkdg.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.MeInfoBean;
import com.meltenex.pkdg.common.Constant;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.me.ArticleCollectActivity;
import com.meltenex.pkdg.ui.me.PersonalSetActivity;
import com.meltenex.pkdg.ui.me.RelativesActivity;
import com.meltenex.pkdg.ui.me.SafflowerActivity;
import com.meltenex.pkdg.ui.me.UserInfoActivity;
import com.meltenex.pkdg.ui.me.pv.presenter.MeInfoPresenter;
import com.meltenex.pkdg.ui.me.pv.view.MeInfoView;
import com.meltenex.pkdg.ui.trend.BabyTrendActivity;
import com.meltenex.pkdg.util.custom.GlideUtil;

/**
 * 我的：家长资料摘要，以及个人资料、小红花、成长记录、收藏、亲友团、设置的入口
 */
@CreatePresenter(presenter = MeInfoPresenter.class)
public class MeFragment extends BaseMvpFragment<MeInfoPresenter> implements MeInfoView {

    @BindView(R.id.iv_me_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_me_name)
    TextView mTvName;
    @BindView(R.id.tv_me_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_me_total_safflower)
    TextView mTvSafflower;
    @BindView(R.id.tv_me_ranking_num)
    TextView mTvRanking;
    @BindView(R.id.tv_me_relatives_count)
    TextView mTvRelatives;

    /**
     * Stays null until init runs, which is why both refresh paths check it before calling getInfo.
     */
    private MeInfoPresenter mMeInfoPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void init() {
        mMeInfoPresenter = getPresenter();
    }

    // HomeActivity 切换 tab 用 hide/show，所以重新显示时在这里刷新
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown sends a request; hiding the tab does nothing beyond the super
        // call.
        if (!hidden && mMeInfoPresenter != null) {
            mMeInfoPresenter.getInfo();
        }
    }

    // 从资料、亲友团等页面返回时刷新；隐藏中（其他 tab）不请求
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the whole activity comes back, so without the isHidden check a
        // tab sitting in the background would fetch too.
        if (!isHidden() && mMeInfoPresenter != null) {
            mMeInfoPresenter.getInfo();
        }
    }

    @Override
    public void getInfoSuccess(MeInfoBean info) {
        // An empty photo address shows the default user icon, and GlideUtil first clears any
        // pending load on the view so an older image cannot land afterwards.
        GlideUtil.showImgImageViewNotNull(getActivity(), info.getPhoto(), mIvIcon, R.mipmap.ic_user_default_icon);
        mTvName.setText(info.getNick_name());
        mTvPhone.setText(info.getMobile_phone());
        mTvSafflower.setText(info.getTotal_safflower());
        mTvRanking.setText(info.getRanking_num());
        mTvRelatives.setText(info.getRelatives_count());
        // 个人资料页和点赞读本地保存的昵称、头像，改过资料后随之更新
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_NAME, info.getNick_name());
        // The photo is saved even when empty, so screens reading the stored value follow the
        // server's latest answer rather than an older photo.
        SPUtils.putString(SPUtils.getDefaultSharedPreferences(), Constant.USER_PHOTO, info.getPhoto());
    }

    @OnClick({R.id.ll_me_user_info, R.id.tv_me_safflower, R.id.tv_me_baby_trend, R.id.tv_me_collect,
            R.id.tv_me_relatives, R.id.tv_me_set})
    public void viewOnclick(View view) {
        // Only ids listed in the OnClick annotation reach this method, so the switch needs no
        // default; each case starts one screen on top of the host activity.
        switch (view.getId()) {
            case R.id.ll_me_user_info:  // 个人资料
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.tv_me_safflower:  // 小红花
                startActivity(new Intent(getActivity(), SafflowerActivity.class));
                break;
            case R.id.tv_me_baby_trend:  // 成长记录
                startActivity(new Intent(getActivity(), BabyTrendActivity.class));
                break;
            case R.id.tv_me_collect:  // 我的收藏
                startActivity(new Intent(getActivity(), ArticleCollectActivity.class));
                break;
            case R.id.tv_me_relatives:  // 亲友团
                startActivity(new Intent(getActivity(), RelativesActivity.class));
                break;
            case R.id.tv_me_set:  // 设置
                startActivity(new Intent(getActivity(), PersonalSetActivity.class));
                break;
        }
    }
}
