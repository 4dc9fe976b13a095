/*
 * Drives the home screen: on each resume it asks two presenters for the class trends and the
 * combined home data, then copies the results into the fragment's own lists and refreshes the
 * adapters bound to them. Banner ads, a five-column menu grid, a three-column baby-star grid and a
 * trend list all read from those lists. Click handlers index into the lists and check the size
 * first, so a position left over from an earlier refresh is ignored. A like changes the list first
 * and then calls the presenter, while comments and deletions show a wait dialog, call the
 * presenter, and patch the list in the matching success callback. Shared preferences supply the
 * user and baby identity that is shown on screen and attached to likes.
 */
package com.meltenex.pkdg.ui.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xutil.data.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.home.HomeBabyStarBean;
import com.meltenex.pkdg.bean.result.home.HomeCombineBean;
import com.meltenex.pkdg.bean.result.home.HomeImageBean;
import com.meltenex.pkdg.bean.result.home.HomeMenuBean;
import com.meltenex.pkdg.bean.result.login.LoginBabyBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendCommentBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendLikeBean;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.HomeMenuMoreActivity;
import com.meltenex.pkdg.ui.baby_album.BabyAlbumActivity;
import com.meltenex.pkdg.ui.baby_attend.BabyAttendActivity;
import com.meltenex.pkdg.ui.baby_charge.BabyChargeActivity;
import com.meltenex.pkdg.ui.baby_charge.BabyMonitorActivity;
import com.meltenex.pkdg.ui.baby_deliver.BabyDeliverActivity;
import com.meltenex.pkdg.ui.baby_exam.BabyExamActivity;
import com.meltenex.pkdg.ui.baby_recipes.BabyRecipesActivity;
import com.meltenex.pkdg.ui.campus_news.CampusNewsActivity;
import com.meltenex.pkdg.ui.common_web.CommonWebActivity;
import com.meltenex.pkdg.ui.home.adapter.HomeBabyStarAdapter;
import com.meltenex.pkdg.ui.home.adapter.HomeMenuAdapter;
import com.meltenex.pkdg.ui.home.pv.presenter.HomePresenter;
import com.meltenex.pkdg.ui.home.pv.view.HomeView;
import com.meltenex.pkdg.ui.me.BabyStarActivity;
import com.meltenex.pkdg.ui.news.ContactActivity;
import com.meltenex.pkdg.ui.trend.ClassTrendActivity;
import com.meltenex.pkdg.ui.trend.ClassTrendInfoActivity;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendListener;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendPictureListener;
import com.meltenex.pkdg.ui.trend.adapter.ClassTrendAdapter;
import com.meltenex.pkdg.ui.trend.pv.presenter.ClassTrendPresenter;
import com.meltenex.pkdg.ui.trend.pv.view.ClassTrendView;
import com.meltenex.pkdg.ui.user.LoginActivity;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;
import com.meltenex.pkdg.ui.week_plan.WeekPlanActivity;
import com.meltenex.pkdg.ui.work.BabyWorkActivity;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.comment.CommentInputMsgDialog;
import com.meltenex.pkdg.util.dialog.v3.BottomMenu;
import com.meltenex.pkdg.util.dialog.v3.MessageDialog;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnMenuItemClickListener;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The order of the presenter array matters: init fetches them by index, so HomePresenter must stay
 * at 0 and ClassTrendPresenter at 1.
 */
@CreatePresenter(presenter = {HomePresenter.class, ClassTrendPresenter.class})
public class HomeFragment extends BaseMvpFragment implements HomeView, ClassTrendView {

    @BindView(R.id.rv_home_menu)
    RecyclerView mRvMenu;
    @BindView(R.id.iv_home_baby_icon)
    ImageView mIvBabyIcon;
    @BindView(R.id.tv_home_school_name)
    TextView mTvSchoolName;
    @BindView(R.id.tv_home_baby_name)
    TextView mTvBabyName;
    @BindView(R.id.rv_home_baby_star)
    RecyclerView mRvBabyStar;
    @BindView(R.id.rv_home_class_trend)
    RecyclerView mRvClassTrend;
    @BindView(R.id.sfl_home)
    StatefulLayout mStatefulLayout;
    @BindView(R.id.ll_home_baby_star)
    LinearLayout mLlBabyStar;
    @BindView(R.id.ll_home_class_trend)
    LinearLayout mLlClassTrend;
    @BindView(R.id.banner)
    Banner banner;

    private HomePresenter mHomePresenter;
    private HomeMenuAdapter mAdapterMenu;
    // These list instances are created once and handed to the adapters, and the refresh methods
    // clear them and add to them instead of replacing them. Reassigning a field would leave its
    // adapter rendering the old list.
    private List<HomeMenuBean> mListMenu = new ArrayList<>();
    private List<HomeBabyStarBean> mListBabyStar = new ArrayList<>();
    private List<LoginBabyBean> mListChild = new ArrayList<>();
    private HomeBabyStarAdapter mAdapterBabyStar;
    private ClassTrendAdapter mAdapterTrend;

    private List<BabyTrendBean> mListTrend = new ArrayList<>();
    private ClassTrendPresenter mClassTrendPresenter;
    
    // Holds the ad list from the latest combine result. The banner click handler looks up entries
    // here by position, so this must match the images given to the banner one for one.
    List<HomeImageBean> ad_list;

    @Override
    protected void init() {
        // The loading view stays up until showStateLayout runs from getCombineSuccess or
        // getCombineFail.
        mStatefulLayout.showLoading();
        mHomePresenter = getPresenterProviders().getPresenter(0);
        mClassTrendPresenter = getPresenterProviders().getPresenter(1);
        /*设置圆角图片*/
        banner.setClipToOutline(true);
        
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                // Each banner entry is turned into a string and loaded through GlideUtil, with
                // ic_v_default passed as the default image.
                GlideUtil.showImgImageViewNotNull(mContext, (String.valueOf(path)), imageView, com.meltenex.pkdg.R.mipmap.ic_v_default);

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A "nullimg" entry is the placeholder that getCombineSuccess adds when the server
                // sends no ads, so tapping it opens nothing. Any other entry opens the web page
                // with the ad name as its title and the ad URL.
                if ("nullimg".equals(ad_list.get(position).getName())) {
                    // 默认占位图不跳转
                } else {
                    Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                    intent.putExtra("title", ad_list.get(position).getName());
                    intent.putExtra("web_url", ad_list.get(position).getUrl());
                    startActivity(intent);
                }
            }
        });
        

        // These calls only attach layout managers, adapters and listeners to empty lists. The data
        // arrives later through onResume and the presenter callbacks.
        initRvMenuData();

        initRvTrendData();

        initRvStarData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mClassTrendPresenter is set only in init, so this check skips the fetch when init has
        // not run yet. Fetching on every resume means data changed on other screens shows up when
        // the user comes back.
        if (mClassTrendPresenter != null) {
            mClassTrendPresenter.getClaTrend("1");
            mHomePresenter.getHomeCombine();
            // Reads the preferences again each time, so the header shows whatever school, baby
            // name and photo were stored last.
            showUserAndBabyInfo();
        }
    }

    private void initRvStarData() {
        int spanCount = 3; // 3 columns
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        mRvBabyStar.setLayoutManager(layoutManager);
        // The adapter keeps a reference to mListBabyStar, and freshBabyStarData refills that same
        // list.
        mAdapterBabyStar = new HomeBabyStarAdapter(R.layout.home_baby_star_item, mListBabyStar);
        mRvBabyStar.setAdapter(mAdapterBabyStar);
    }

    private void initRvTrendData() {
        mRvClassTrend.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapterTrend = new ClassTrendAdapter(R.layout.class_trend_item, mListTrend);
        mRvClassTrend.setAdapter(mAdapterTrend);

        mAdapterTrend.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checking the size first ignores a click whose position no longer exists after a
                // refresh has emptied or shortened the list.
                if (mListTrend.size() > position) {
                    Intent intent = new Intent(getActivity(), ClassTrendInfoActivity.class);
                    intent.putExtra("info_id", mListTrend.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        mAdapterTrend.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListTrend.size() > position) {
                    BabyTrendBean bean = mListTrend.get(position);
                    switch (view.getId()) {
                        case R.id.class_trend_item_del:  // 删除动态
                            showDelTrendDialog(bean, position);
                            break;
                        case R.id.tv_class_trend_type_like:  // 点赞  取消赞
                            // The code treats "2" as already liked. It removes every like entry
                            // whose user id matches the stored user_id, duplicates included, and
                            // sets the flag to "1". Otherwise it appends a like built from the
                            // stored user id and name and sets "2". For example, a trend with
                            // likes from users A and B, liked by A, ends with only B's entry and
                            // the flag "1".
                            if ("2".equals(bean.getIs_like())) {
                                Iterator<BabyTrendLikeBean> iterator = bean.getLike_list().iterator();
                                while (iterator.hasNext()) {
                                    BabyTrendLikeBean next = iterator.next();
                                    if (SPUtils.get(SPUtils.getDefaultSharedPreferences(), "user_id", "").equals(next.getUser_id())) {
                                        iterator.remove();
                                    }
                                }
                                bean.setIs_like("1");
                            } else {
                                BabyTrendLikeBean like = new BabyTrendLikeBean();
                                like.setTrend_id(bean.getId());
                                like.setUser_id(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_id", ""));
                                like.setUser_name(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_name", ""));
                                bean.getLike_list().add(like);  // 添加自己的点赞
                                bean.setIs_like("2");
                            }
                            // The list changes before the server call, so the screen shows the
                            // toggle without waiting for a response.
                            mAdapterTrend.notifyDataSetChanged();
                            mClassTrendPresenter.likeTrend(bean.getId());
                            break;
                        case R.id.tv_class_trend_type_comment:// 评论
                            // Arguments for a top-level comment: parent id "0" and level "1". A
                            // reply from showCommentSelectDialog passes the comment's id and level
                            // "2" instead.
                            showCommentDialog(bean.getId(), "0", "1", position);
                            break;
                        case R.id.iv_class_trend_type_video:
                            startVideoPlayActivity(bean);
                            break;
                    }
                }
            }
        });


        mAdapterTrend.setBabyTrendPictureListener(new BabyTrendPictureListener() {
            @Override
            public void lookBigPicture(int paramInt, List paramList) {
                // Opens the previewer at the tapped index over that item's image list, with the
                // download button, drag-to-close and the close button turned on.
                ImagePreview.getInstance().setContext(getActivity())
                        .setIndex(paramInt)
                        .setImageList(paramList)
                        .setShowDownButton(true)
                        .setEnableDragClose(true)
                        .setShowCloseButton(true)
                        .start();
            }

        });

        mAdapterTrend.setBabyTrendListener(new BabyTrendListener() {
            @Override
            public void commentClick(int groupPosition, int childPosition) {
                // Both the trend index and the comment index are checked, because either list may
                // have changed since the row was drawn.
                if (mListTrend.size() > groupPosition) {
                    if (mListTrend.get(groupPosition).getComment_list().size() > childPosition) {
                        BabyTrendCommentBean bean = mListTrend.get(groupPosition).getComment_list().get(childPosition);
                        showCommentSelectDialog(bean, groupPosition, childPosition);  // 回复  或者删除评论
                    }
                }
            }
        });

    }

    private void showDelTrendDialog(BabyTrendBean babyTrendBean, int position) {
        MessageDialog.show(getActivity(), "提示", "是否确定删除?", "确定", "取消")
                .setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(VBaseDialog baseDialog, View v) {
                        // 请求
                        WaitDialog.show(getActivity(), "正在请求...");
                        // The wait dialog is shown before the request. The position is captured
                        // now, and delTrendSuccess later removes the entry by this index, not by
                        // trend id.
                        mClassTrendPresenter.delTrend(babyTrendBean.getId(), position);
                        return false;
                    }
                });
    }

    private void showCommentSelectDialog(BabyTrendCommentBean commentBean, int groupPosition, int childPosition) {
        //判断是否是自己的评论
        ArrayList<String> list = new ArrayList<>();
        // The menu holds one option: "2" on is_self gives delete, any other value gives reply.
        // Because of this the click handler checks is_self again instead of using the index.
        if ("2".equals(commentBean.getIs_self())) {
            list.add("删除");
        } else {
            list.add("回复");
        }
        BottomMenu.showAsStringList(getActivity(), list, new VOnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                if ("2".equals(commentBean.getIs_self())) {
                    // 删除 请求删除数据
                    WaitDialog.show(getActivity(), "正在请求...");
                    // The group and child positions travel with the request so delCommentSuccess
                    // can remove the same comment from the same trend.
                    mClassTrendPresenter.delComment(commentBean.getId(), groupPosition, childPosition);
                } else {
                    // 回复 弹出回复框
                    showCommentDialog(commentBean.getTrend_id(), commentBean.getId(), "2", groupPosition);
                }
            }
        });

    }

    private void showCommentDialog(String trend_id, String parent_id, String level, int groupPosition) {
        // 页面上添加一个弹出框
        CommentInputMsgDialog dialog = new CommentInputMsgDialog(getActivity(), R.style.dialog_center);
        dialog.setHint("请输入评论内容");
        dialog.setOnTextSendListener(new CommentInputMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                WaitDialog.show(getActivity(), "正在请求...");
                // After the request succeeds, commentSuccess appends the returned comment to the
                // end of the trend at groupPosition. Top-level comments and replies both end up in
                // that one comment list.
                mClassTrendPresenter.trendComment(trend_id, parent_id, level, msg, groupPosition); // 发送给服务器进行添加
            }

        });
        dialog.show();
    }

    private void showUserAndBabyInfo() {
        // A missing preference key shows an empty string.
        mTvSchoolName.setText(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "baby_school_name", ""));
        mTvBabyName.setText(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "baby_name", ""));
        GlideUtil.showImgImageViewNotNull(getActivity(),
                SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "baby_photo", ""),
                mIvBabyIcon, R.mipmap.ic_b_default_icon);
    }


    private void initRvMenuData() {
        int spanCount = 5; // 5 columns
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        mRvMenu.setLayoutManager(layoutManager);
        mAdapterMenu = new HomeMenuAdapter(R.layout.home_menu_item, mListMenu);
        mRvMenu.setAdapter(mAdapterMenu);

        mAdapterMenu.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check drops clicks that arrive after freshMenuData has emptied the
                // list.
                if (mListMenu.size() > position) {
                    jumpActivityByMenu(mListMenu.get(position));
                }
            }
        });

    }

    private void startVideoPlayActivity(BabyTrendBean bean) {
        // Only trends of type "3" react to the video tap. A VOD id takes priority: the presenter
        // looks up play info and getinfosuccess opens the player. Without one, a non-blank
        // video_url opens the player at once. With neither, nothing happens.
        if ("3".equals(bean.getType())) {
            if (StringUtils.isNotBlank(bean.getVod_video_id())) {
                WaitDialog.show(getActivity(), "正在加载");
                mClassTrendPresenter.video_info(bean.getVod_video_id());
            } else if (StringUtils.isNotBlank(bean.getVideo_url())) {
                Intent intent = new Intent(getActivity(), SimpleVideoPlayActivity.class);
                intent.putExtra("video_play_url", bean.getVideo_url());
                intent.putExtra("video_play_img_url", bean.getVideo_image());
                intent.putExtra("video_play_title", "班级视频");
                startActivity(intent);
            }
        }
    }


    private void jumpActivityByMenu(HomeMenuBean bean) {
        // The checks are separate ifs, not else-ifs, but the ids are all different, so at most one
        // sets the intent. An id not listed leaves intent null and the tap does nothing.
        String template_id = bean.getTemplate_id();
        Intent intent = null;
        if ("39".equals(template_id)) {   //考勤
            intent = new Intent(getActivity(), BabyAttendActivity.class);
        }
        if ("40".equals(template_id)) {   // 收费
            intent = new Intent(getActivity(), BabyChargeActivity.class);
        }
        if ("41".equals(template_id)) {   // 园所概况
            intent = new Intent(getActivity(), CommonWebActivity.class);
            // The stored baby_school_id is appended as the query value. A missing key appends an
            // empty string.
            intent.putExtra("web_url", "http://portal.example/web/#/website?school=" + SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "baby_school_id", ""));
            intent.putExtra("share_type", "1");
            intent.putExtra("share_value", "");
        }
        if ("42".equals(template_id)) {   // 周计划
            intent = new Intent(getActivity(), WeekPlanActivity.class);
        }
        if ("57".equals(template_id)) {   // 接送
            intent = new Intent(getActivity(), BabyDeliverActivity.class);
        }
        if ("58".equals(template_id)) {   // 历史考试
            intent = new Intent(getActivity(), BabyExamActivity.class);
        }
        if ("53".equals(template_id)) {   // 育儿指导
            intent = new Intent(getActivity(), BabyWorkActivity.class);
        }
        if ("54".equals(template_id)) {   // 寒暑食谱
            intent = new Intent(getActivity(), BabyRecipesActivity.class);
        }
        if ("55".equals(template_id)) {   // 相册
            intent = new Intent(getActivity(), BabyAlbumActivity.class);
        }
        if ("52".equals(template_id)) {   // 园所资讯
            intent = new Intent(getActivity(), CampusNewsActivity.class);
        }
        if ("43".equals(template_id)) {   // 监控
            intent = new Intent(getActivity(), BabyMonitorActivity.class);
        }
        if ("0".equals(template_id)) {   // 更多
            intent = new Intent(getActivity(), HomeMenuMoreActivity.class);
        }
        if ("56".equals(template_id)) {
        }
        if ("72".equals(template_id)) {   //园所联系
            intent = new Intent(getActivity(), ContactActivity.class);
        }

        if (intent != null) {
            // Every destination gets the menu item's title under "title".
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_home_baby_name, R.id.tv_home_class_trend_more, R.id.tv_home_baby_star_more})
    public void viewOnclik(View view) {
        switch (view.getId()) {
            case R.id.tv_home_baby_name:
                // The baby selector opens only when the last combine result had at least one
                // student, so after a failed load the name tap does nothing. The cast works
                // because mListChild is an ArrayList.
                if (mListChild != null && mListChild.size() > 0) {
                    Intent intent = new Intent(getActivity(), HomeBabySelectActivity.class);
                    intent.putExtra("baby_list", (Serializable) mListChild);
                    startActivity(intent);
                }
                break;
            case R.id.tv_home_baby_star_more:  // 宝贝之星
                startActivity(new Intent(getActivity(), BabyStarActivity.class));
                break;
            case R.id.tv_home_class_trend_more:
                startActivity(new Intent(getActivity(), ClassTrendActivity.class));
                break;
        }
    }


    @Override
    public void getCombineSuccess(HomeCombineBean bean) {
        
        // ad_list points at the bean's own list, so adding the placeholder changes that list too.
        // For example, an empty ad list becomes one "nullimg" entry with the default image, and
        // the banner shows one slide that opens nothing when tapped.
        ad_list = bean.getAd_list();
        if (ad_list.size() > 0) {
            banner.setImages(convertToMarqueList(bean.getAd_list())).start();
        } else {
            ad_list.add(new HomeImageBean("", "nullimg", bean.getAd_default_image(), ""));
            banner.setImages(convertToMarqueList(ad_list)).start();
        }
        // The menu, baby-star and child lists are refreshed after the banner, and the content view
        // is shown last, which replaces the loading state from init.
        freshMenuData(bean.getIndexMenu());
        freshBabyStarData(bean.getBaby_star_data());
        freshMyChildData(bean.getStudent_list());
        showStateLayout(true, "");
    }

    @Override
    public void getCombineFail(String msg) {
        // On failure all three lists are emptied. Stale menu items and stars disappear, the star
        // section hides, and the baby selector is disabled. The banner keeps its previous images,
        // and the state layout shows the empty view with the message.
        freshMenuData(new ArrayList<HomeMenuBean>());
        freshBabyStarData(new ArrayList<HomeBabyStarBean>());
        freshMyChildData(new ArrayList<LoginBabyBean>());
        showStateLayout(false, msg);
    }

    @Override
    public void getinfosuccess(String videoId, JSONObject data) {
        // Closes the wait dialog opened by startVideoPlayActivity, then opens the player with the
        // play_url and image_url fields from the response.
        WaitDialog.dismiss();
        Intent intent = new Intent(getActivity(), SimpleVideoPlayActivity.class);
        intent.putExtra("video_play_url", data.getString("play_url"));
        intent.putExtra("video_play_img_url", data.getString("image_url"));
        intent.putExtra("video_play_title", "班级动态");
        startActivity(intent);
    }

    @Override
    public void getUnreadSuccess(String unreadCount) {

    }

    @Override
    public void get_token(String content) {

    }

    @Override
    public void getClassTrend(List<BabyTrendBean> content) {
        // The trend list is replaced wholesale on each fetch, and the section hides when the
        // result is empty.
        refreshClassTrend(content);
    }

    @Override
    public void delTrendSuccess(Response<Object> object, int position) {
        // The list is notified even when the index was out of range and nothing was removed.
        if (mListTrend.size() > position) {
            mListTrend.remove(position);
        }
        mAdapterTrend.notifyDataSetChanged();
        TipDialog.show(getActivity(), object.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void commentSuccess(BabyTrendCommentBean msg, int position) {
        if (mListTrend.size() > position) {
            // New comments always go at the end of the trend's comment list. The wait dialog is
            // closed only after the list is updated.
            mListTrend.get(position).getComment_list().add(msg);
        }
        mAdapterTrend.notifyDataSetChanged();
        WaitDialog.dismiss();
    }

    @Override
    public void delCommentSuccess(Response<Object> object, int groupPosition, int childPosition) {
        if (mListTrend.size() > groupPosition) {
            if (mListTrend.get(groupPosition).getComment_list().size() > childPosition) {
                // The comment is removed by the positions captured when the menu opened, and only
                // when both indices are still in range.
                mListTrend.get(groupPosition).getComment_list().remove(childPosition);
            }
        }
        mAdapterTrend.notifyDataSetChanged();
        TipDialog.show(getActivity(), object.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        // Only delete and comment failures show an error tip. Other actions are ignored here.
        if ("del_comment".equals(action) || "del_trend".equals(action) || "trend_comment".equals(action)) {
            TipDialog.show(getActivity(), msg, TipDialog.TYPE.ERROR);
        }
    }

    @Override
    public void loginInvalid(String code, String msg) {
        // Clears the activity stack and the stored user, then opens login and finishes the host
        // activity. Logging out before starting LoginActivity means the login screen finds no
        // stored user.
        AppAppActivityUtils.getManager().finishAllActivity();
        UserManager.userLogout();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    /**
     * 刷新菜单数据
     */
    private void freshMenuData(List<HomeMenuBean> indexMenu) {
        if (mListMenu == null) return;
        mListMenu.clear();
        Log.e("listMenu", "" + indexMenu);
        if (indexMenu != null) {
            // A null menu list leaves the grid empty instead of keeping the old items.
            mListMenu.addAll(indexMenu);
        }
        if (mAdapterMenu != null) {
            mAdapterMenu.notifyDataSetChanged();
        }
    }

    /**
     * 刷新宝贝之星数据
     */
    private void freshBabyStarData(List<HomeBabyStarBean> babyStarBeans) {
        if (mListBabyStar == null) return;
        this.mListBabyStar.clear();
        if (babyStarBeans != null) {
            this.mListBabyStar.addAll(babyStarBeans);
        }
        if (mAdapterBabyStar != null) {
            mAdapterBabyStar.notifyDataSetChanged();
        }
        if (mLlBabyStar != null) {
            // The whole baby-star section, header included, hides when there are no stars.
            mLlBabyStar.setVisibility(mListBabyStar.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 刷新班级动态数据
     */
    private void refreshClassTrend(List<BabyTrendBean> babyTrendBeans) {
        if (mListTrend == null) return;
        this.mListTrend.clear();
        if (babyTrendBeans != null) {
            this.mListTrend.addAll(babyTrendBeans);
        }
        if (mAdapterTrend != null) {
            mAdapterTrend.notifyDataSetChanged();
        }
        if (mLlClassTrend != null) {
            // The trend section is hidden when the list is empty and shown again on the next
            // non-empty fetch.
            mLlClassTrend.setVisibility(mListTrend.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 刷新宝贝列表数据
     */
    private void freshMyChildData(List<LoginBabyBean> studentList) {
        // No adapter shows this list. It feeds only the baby-name click, which passes it to the
        // selector screen.
        if (mListChild == null) return;
        this.mListChild.clear();
        if (studentList != null) {
            mListChild.addAll(studentList);
        }
    }

    private void showStateLayout(boolean isSuccess, String msg) {
        // Does nothing when the stateful layout is not bound. Otherwise success shows the content
        // and failure shows the empty view with the message.
        if (mStatefulLayout != null) {
            if (isSuccess) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(msg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

}
