/*
 * Shows the detail of one parent-child task with its replies and comments. init reads the
 * "work_id" extra, shows a loading state and asks the presenter for the detail. getInfoSuccess
 * fills the header, shows only the picture, video or audio section that matches the task type,
 * refills the reply and comment lists, and then showStateLayout refreshes both adapters and swaps
 * to content. Taps on replies and comments open a bottom menu, a confirm dialog or a comment
 * input, and each of these ends in a presenter call behind a WaitDialog. On commentSuccess the
 * whole detail is fetched again, so the lists are rebuilt from the server rather than patched
 * locally.
 */
package com.meltenex.pkdg.ui.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xutil.display.ScreenUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkCommentBean;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkInfoBean;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkReplyBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;
import com.meltenex.pkdg.ui.work.adapter.BabyWorkCommentAdapter;
import com.meltenex.pkdg.ui.work.adapter.BabyWorkReplyAdapter;
import com.meltenex.pkdg.ui.work.listener.BabyWorkPictureListener;
import com.meltenex.pkdg.ui.work.listener.BabyWorkReplyCommentListener;
import com.meltenex.pkdg.ui.work.pv.presenter.BabyWorkInfoPresenter;
import com.meltenex.pkdg.ui.work.pv.view.BabyWorkInfoView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.music_play.MusicPlayDialog;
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
import com.meltenex.pkdg.widget.nine_img.ItemImageClickListener;
import com.meltenex.pkdg.widget.nine_img.NineGridImageView;
import com.meltenex.pkdg.widget.nine_img.NineGridImageViewAdapter;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.rhelper.RLinearLayout;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 亲子任务详情
 */
@CreatePresenter(presenter = BabyWorkInfoPresenter.class)
public class BabyWorkInfoActivity extends BaseMvpActivity<BabyWorkInfoPresenter> implements BabyWorkInfoView {
    @BindView(R.id.common_title)
    TextView mTvTitle;//标题


    @BindView(R.id.baby_work_icon)
    ShapedImageView mIvOperatorIcon;//头像
    @BindView(R.id.baby_work_name)
    TextView mTvOperatorName;//姓名
    @BindView(R.id.baby_work_time)
    TextView mTvOperatorTime;//时间

    @BindView(R.id.baby_work_content)
    TextView mTvOperatorContent;//内容

    @BindView(R.id.nine_baby_work_info)
    NineGridImageView mNineGridImageView;// 图片
    @BindView(R.id.ll_baby_work_info_type_picture)
    LinearLayout mLlTypePicture;//图片

    @BindView(R.id.iv_baby_work_info_type_video)
    ImageView mIvVideoImg;//视频封面
    @BindView(R.id.ll_baby_work_info_type_video)
    RelativeLayout mLlTypeVideo;//视频内容
    @BindView(R.id.ll_baby_work_info_type_audio)
    RelativeLayout mLlTypeAudio;//音频内容
    @BindView(R.id.rv_baby_work_info_reply)
    RecyclerView mRvReply;//回复列表

    @BindView(R.id.sfl_baby_work_info)
    StatefulLayout mStatefulLayout;
    @BindView(R.id.ll_baby_work_info_comment)
    RLinearLayout mLlComment;//评论列表总布局
    @BindView(R.id.rv_baby_work_info_comment)
    RecyclerView mRvComment;//评论列表


    /**
     * Taken from getPresenter() in init; every request and refresh on this screen goes through it.
     */
    private BabyWorkInfoPresenter mBabyWorkInfoPresenter;
    /**
     * The same list instance is handed to BabyWorkCommentAdapter, so it must be changed in place
     * with clear and addAll and never reassigned, or the adapter would keep showing the old list.
     */
    private List<BabyWorkCommentBean> mComment_list = new ArrayList<>();//评论列表

    private BabyWorkCommentAdapter mAdapterComment;
    private BabyWorkReplyAdapter mAdapterReply;
    /**
     * Shared with BabyWorkReplyAdapter in the same way as mComment_list; positions passed to the
     * reply listeners index into this list.
     */
    private List<BabyWorkReplyBean> mListReply = new ArrayList<>();

    /**
     * Read once in init from the "work_id" extra and reused for every comment, reply screen and
     * refresh; it is null if the extra was not supplied.
     */
    private String mWork_id;//任务id

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_work_info;
    }

    @Override
    public void init() {
        mTvTitle.setText("亲子任务详情");
        // Must be set before the listeners below can fire and before getInfo is called.
        mBabyWorkInfoPresenter = getPresenter();
        // The loading view stays up until showStateLayout switches to content on success or to the
        // empty view on failure.
        mStatefulLayout.showLoading();
        mWork_id = getIntent().getStringExtra("work_id");

        mNineGridImageView.setItemImageClickListener(new ItemImageClickListener<String>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int position, List<String> list) {
                startBigPictureActivity(position, list);
            }
        });

        // Both adapters are created before the request, so getInfoSuccess always has adapters to
        // notify.
        initRvReplyData();
        initRvCommentData();
        mBabyWorkInfoPresenter.getInfo(mWork_id);
    }

    private void initRvCommentData() {
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mAdapterComment = new BabyWorkCommentAdapter(mComment_list);
        mRvComment.setAdapter(mAdapterComment);
        // Tapping a top-level comment offers reply or delete; "1" marks it as not belonging to a
        // reply, so any new comment is sent with an empty reply id.
        mAdapterComment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position arriving after a refresh has cleared or
                // shortened the list.
                if (mComment_list.size() > position) {
                    BabyWorkCommentBean bean = mComment_list.get(position);
                    showCommentItemSelectOperate(bean, "1");//跟随评论
                }
            }
        });
    }

    private void initRvReplyData() {
        mRvReply.setLayoutManager(new LinearLayoutManager(this));
        mAdapterReply = new BabyWorkReplyAdapter(mListReply);
        mRvReply.setAdapter(mAdapterReply);
        mAdapterReply.setBabyWorkPictureListener(new BabyWorkPictureListener() {
            @Override
            public void lookBigPicture(int imgPosition, List list) {
                startBigPictureActivity(imgPosition, list);
            }
        });

        // Dispatches on the id of the tapped child view inside a reply row; only a non-empty list
        // is checked before indexing by position.
        mAdapterReply.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListReply.size() > 0) {
                    BabyWorkReplyBean bean = mListReply.get(position);
                    switch (view.getId()) {
                        case R.id.baby_work_audio_bg://音频播放
                            playAudio(bean.getReply_music_url(), 2);
                            break;
                        case R.id.baby_work_video_bg://视频播放
                            // With a video id, the play address is resolved through the presenter
                            // and playback starts in getinfosuccess; otherwise the stored URL and
                            // cover are played directly.
                            if (StringUtils.isNotEmpty(bean.getVod_video_id())) {//视频id
                                WaitDialog.show(BabyWorkInfoActivity.this, "正在加载");
                                mBabyWorkInfoPresenter.video_info(bean.getVod_video_id());
                            } else {
                                String video_url = bean.getReply_video_url();//视频地址
                                String video_img_url = bean.getReply_video_image();//图片地址
                                startVideoPlayActivity(video_url, video_img_url);
                            }
                            break;
                        case R.id.iv_baby_work_item_comment_btn_comment://回复
                            // Comments on this reply itself, so the parent comment id is empty.
                            showCommentDialog(mWork_id, bean.getId(), "");
                            break;
                        case R.id.iv_baby_work_item_comment_btn_del://删除
                            showDelTipDialog(bean.getId());
                            break;
                    }
                }
            }
        });

        // Handles a tap on a comment nested under a reply; both the reply index and the comment
        // index are checked before lookup.
        mAdapterReply.setBabyWorkReplyCommentListener(new BabyWorkReplyCommentListener() {
            @Override
            public void commentClick(int reply_position, int comment_position) {//回复列表的评论
                if (mListReply.size() > reply_position) {
                    if (mListReply.get(reply_position).getComment_list().size() > comment_position) {
                        BabyWorkCommentBean bean = mListReply.get(reply_position).getComment_list().get(comment_position);
                        // "2" tells showCommentItemSelectOperate to keep the comment's reply id,
                        // so a new comment lands under the same reply.
                        showCommentItemSelectOperate(bean, "2");
                    }
                }
            }
        });
    }

    /**
     * 删除提示
     */
    private void showDelTipDialog(final String del_Id) {
        // The delete request is sent only from the confirm button; cancelling does nothing.
        MessageDialog.show(this, "提示", "是否确定删除?", "确定", "取消")
                .setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(VBaseDialog baseDialog, View v) {
                        WaitDialog.show(BabyWorkInfoActivity.this, "正在请求...");
                        mBabyWorkInfoPresenter.delReply(del_Id);
                        return false;
                    }
                });
    }

    private void startBigPictureActivity(int imgPosition, List list) {
        // An index outside the list opens no preview; for example, position 3 with 3 images is
        // ignored.
        if (list.size() > imgPosition) {

            ImagePreview.getInstance().setContext(BabyWorkInfoActivity.this)
                    .setIndex(imgPosition).setImageList(list)
                    .setShowDownButton(true)
                    .setEnableDragClose(true)
                    .setShowCloseButton(true)
                    .start();
        }
    }

    /**
     * Used for replies that carry a direct video URL and for the task's own video; getinfosuccess
     * builds the same three extras for resolved videos.
     */
    private void startVideoPlayActivity(String video_url, String video_img_url) {
        //加载播放页面
        Intent video_intent = new Intent(BabyWorkInfoActivity.this, SimpleVideoPlayActivity.class);
        video_intent.putExtra("video_play_url", video_url);
        video_intent.putExtra("video_play_img_url", video_img_url);
        video_intent.putExtra("video_play_title", "亲子任务");
        startActivity(video_intent);
    }


    /**
     * 评论操作选项: 自己的评论可删除, 否则可回复
     *
     * @param isReplay 是否是回复 否 就是跟随
     */
    private void showCommentItemSelectOperate(final BabyWorkCommentBean commentBean, final String isReplay) {
        // An Is_self value of "2" marks the user's own comment, so the menu holds only "删除"; any
        // other value gives only "回复".
        final ArrayList<String> list = new ArrayList<>();
        if ("2".equals(commentBean.getIs_self())) {
            list.add("删除");
        } else {
            list.add("回复");
        }

        BottomMenu.showAsStringList(this, list, new VOnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // The menu has a single item, so the index is ignored and the action is chosen
                // again from Is_self.
                if ("2".equals(commentBean.getIs_self())) {
                    WaitDialog.show(BabyWorkInfoActivity.this, "正在删除...");
                    mBabyWorkInfoPresenter.commentDel(commentBean.getComment_id());
                } else {
                    // For a nested comment ("2") the new comment carries its reply id and the
                    // comment id; for a top-level one ("1") the reply id is empty and only the
                    // comment id is sent.
                    if ("2".equals(isReplay)) {
                        showCommentDialog(mWork_id, commentBean.getReply_id(), commentBean.getComment_id());
                    } else {

                        showCommentDialog(mWork_id, "", commentBean.getComment_id());

                    }
                }
            }
        });
    }


    /**
     * Wired through BabyWorkInfoActivity_ViewBinding, which calls this for five views with a
     * debounced listener.
     */
    @OnClick({R.id.common_back, R.id.ll_baby_work_info_type_video, R.id.ll_baby_work_info_type_audio, R.id.iv_baby_work_info_comment_btn_comment, R.id.bt_baby_work_info_submit})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.ll_baby_work_info_type_video://视频
                // Both values start as "" and are only filled by getInfoSuccess, so a tap before
                // the detail loads, or on a task without a cover or URL, does nothing.
                if (StringUtils.isNotBlank(mTypeVideoImgUrl) && StringUtils.isNotBlank(mTypeVideoUrl)) {
                    startVideoPlayActivity(mTypeVideoUrl, mTypeVideoImgUrl);
                }
                break;
            case R.id.ll_baby_work_info_type_audio://音频播放
                // Type 1 marks the task's own audio; a blank URL is caught inside playAudio with a
                // warning.
                playAudio(mTypeAudioUrl, 1);
                break;
            case R.id.iv_baby_work_info_comment_btn_comment://评论
                // Empty reply and comment ids make this a top-level comment on the task.
                showCommentDialog(mWork_id, "", "");
                break;
            case R.id.bt_baby_work_info_submit: //亲子任务回复
                Intent intent = new Intent(BabyWorkInfoActivity.this, BabyWorkAddActivity.class);
                intent.putExtra("work_id", mWork_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示输入框 ---评论
     */
    private void showCommentDialog(final String mWork_id, final String reply_id, final String comment_id) {
        // The mWork_id parameter shadows the field of the same name; every caller passes the
        // field.
        CommentInputMsgDialog dialog = new CommentInputMsgDialog(this, R.style.dialog_center);
        dialog.setHint("请输入评论内容");
        dialog.setOnTextSendListener(new CommentInputMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                WaitDialog.show(BabyWorkInfoActivity.this, "正在请求...");
                // The outcome comes back through commentSuccess or commentFail.
                mBabyWorkInfoPresenter.commentReply(mWork_id, msg, reply_id, comment_id);
            }
        });
        dialog.show();
    }

    /**
     * These hold the media URLs of the task that is currently shown; they start empty so clicks
     * made before loading find blank values.
     */
    private String mTypeAudioUrl = "";
    private String mTypeVideoUrl = "";
    private String mTypeVideoImgUrl = "";

    /**
     * 播放音频
     *
     * @param type           播放类型   1 任务音频   2回复中播放
     */
    private void playAudio(String audioUrl, int type) {
        // A blank or missing URL shows a warning tip and no player.
        if (StringUtils.isBlank(audioUrl)) {
            TipDialog.show(this, "暂无音频信息", TipDialog.TYPE.WARNING);
            return;
        }


        // The dialog takes a third of the screen height, for example 640 px on a 1920 px screen;
        // it cannot be dismissed by tapping outside.
        MusicPlayDialog.create(this.getSupportFragmentManager())
                .setCancelOutside(false).setTag("audio_dialog")
                .setDimAmount(0.5f)//背景变暗程度
                .setHeight(ScreenUtils.getScreenHeight() * 1 / 3)
                .setAudioPlayUrl(audioUrl, type)
                .show();
    }


    @Override
    public void getInfoSuccess(BabyWorkInfoBean indexBean) {
        // Both lists are cleared first so a refresh after commentSuccess replaces entries instead
        // of appending duplicates.
        mListReply.clear();
        mComment_list.clear();

        //头像 和基础信息
        mTvOperatorName.setText(indexBean.getOperator_name());
        mTvOperatorContent.setText(indexBean.getContent());
        mTvOperatorTime.setText(indexBean.getCreated_at());
        GlideUtil.showImgImageViewNotNull(this, indexBean.getPhoto(), mIvOperatorIcon, R.mipmap.ic_user_default_icon);

        //加载图片
        if (mLlTypePicture != null) {
            if (mNineGridImageView != null) {
                // A new adapter is set on every load; images are shown with Glide and a default
                // placeholder.
                mNineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, String pic_url) {
                        GlideUtil.showImgImageViewNotNull(context, pic_url, imageView, R.mipmap.ic_v_default);
                    }
                });
                mNineGridImageView.setImagesData(indexBean.getImages());
                // The grid is hidden when the image list is empty, even for a picture task.
                mNineGridImageView.setVisibility(indexBean.getImages().size() == 0 ? View.GONE : View.VISIBLE);
            }
            // The task type picks one section: "2" pictures, "3" video, "4" audio; the other two
            // are hidden, and any other value hides all three.
            mLlTypePicture.setVisibility("2".equals(indexBean.getTask_type()) ? View.VISIBLE : View.GONE);
        }

        //加载视频内容
        if (mLlTypeVideo != null) {
            // The URLs are stored whatever the type, but the video section is only visible and
            // clickable when the type is "3".
            mTypeVideoImgUrl = indexBean.getVideo_image();
            mTypeVideoUrl = indexBean.getVideo_url();
            GlideUtil.showImgImageViewNotNull(this, indexBean.getVideo_image(), mIvVideoImg, R.mipmap.ic_v_default);
            mLlTypeVideo.setVisibility("3".equals(indexBean.getTask_type()) ? View.VISIBLE : View.GONE);
        }
        if (mLlTypeAudio != null) {
            mTypeAudioUrl = indexBean.getMusic_url();//记住音频
            mLlTypeAudio.setVisibility("4".equals(indexBean.getTask_type()) ? View.VISIBLE : View.GONE);
        }


        // The adapters are not notified here; showStateLayout does that after both lists are
        // filled.
        mListReply.addAll(indexBean.getReply());//回复列表
        mComment_list.addAll(indexBean.getComment_list());//评论列表

        if (mLlComment != null) {
            // The comment container is hidden when there are no comments.
            mLlComment.setVisibility(mComment_list.size() == 0 ? View.GONE : View.VISIBLE);
        }


        showStateLayout(true, "");
    }

    @Override
    public void getinfosuccess(String videoId, JSONObject allobj) {
        // Reached after video_info resolves a video id; it closes the wait dialog shown by the
        // reply click and plays the returned play_url with image_url as the cover.
        WaitDialog.dismiss();
        Intent video_intent = new Intent(BabyWorkInfoActivity.this, SimpleVideoPlayActivity.class);
        video_intent.putExtra("video_play_url", allobj.getString("play_url"));
        video_intent.putExtra("video_play_img_url", allobj.getString("image_url"));
        video_intent.putExtra("video_play_title", "亲子任务");
        startActivity(video_intent);

    }


    @Override
    public void getInfoFail(String mag) {
        // A failed load leaves the lists as they were and shows the empty view with the server
        // message.
        showStateLayout(false, mag);
    }

    /**
     * Handles a successful comment request by fetching the whole detail again, so both lists are
     * rebuilt, and then shows the server's message.
     */
    @Override
    public void commentSuccess(Response<Object> response) {
        //刷新
        mBabyWorkInfoPresenter.getInfo(mWork_id);
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
    }


    @Override
    public void commentFail(String mag) {
        // A failure only shows the message; the lists and the detail are not reloaded.
        TipDialog.show(this, mag, TipDialog.TYPE.ERROR);
    }


    /**
     * Refreshes both adapters from the shared lists, then shows content when flag is true or the
     * empty view with the message when it is false.
     */
    private void showStateLayout(boolean flag, String mag) {
        if (mAdapterReply != null) {
            mAdapterReply.notifyDataSetChanged();
        }

        if (mAdapterComment != null) {
            mAdapterComment.notifyDataSetChanged();
        }

        if (mStatefulLayout != null) {
            if (flag) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(mag);
            }
        }
    }
}
