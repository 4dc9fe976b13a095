/*
 * Shows one class-trend post, picked by the "info_id" intent extra: its author, text, images or
 * video cover, likes and comments. The user can like it, comment, reply, delete their own comments
 * or delete the post. init wires the views and asks ClassTrendInfoPresenter for the post.
 * getInfoSuccess fills every view and copies the like and comment lists into mListLike and mList,
 * which the adapter and the like toggle then share. Comment and delete actions go through
 * ClassTrendPresenter behind a WaitDialog, and each success or handled failure reloads the post
 * through getInfo; liking changes the local list and label first, then sends the request.
 */
package com.meltenex.pkdg.ui.trend;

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
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendCommentBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendLikeBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendCommentAdapter;
import com.meltenex.pkdg.ui.trend.pv.presenter.ClassTrendInfoPresenter;
import com.meltenex.pkdg.ui.trend.pv.presenter.ClassTrendPresenter;
import com.meltenex.pkdg.ui.trend.pv.view.ClassTrendInfoView;
import com.meltenex.pkdg.ui.trend.pv.view.ClassTrendView;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.dialog.comment.CommentInputMsgDialog;
import com.meltenex.pkdg.util.dialog.v3.BottomMenu;
import com.meltenex.pkdg.util.dialog.v3.MessageDialog;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnMenuItemClickListener;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.nine_img.ItemImageClickListener;
import com.meltenex.pkdg.widget.nine_img.NineGridImageView;
import com.meltenex.pkdg.widget.nine_img.NineGridImageViewAdapter;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.rhelper.RLinearLayout;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Order matters here: init reads index 0 into a ClassTrendInfoPresenter field and index 1 into a
 * ClassTrendPresenter field, matching the order listed.
 */
@CreatePresenter(presenter = {ClassTrendInfoPresenter.class, ClassTrendPresenter.class})
public class ClassTrendInfoActivity extends BaseMvpActivity implements ClassTrendInfoView, ClassTrendView{

    @BindView(R.id.common_title)  TextView mTvTitle;
    @BindView(R.id.iv_trend_info_user_icon) ShapedImageView mIvUserIcon;
    @BindView(R.id.tv_trend_info_user_name) TextView mTvUserName;
    @BindView(R.id.tv_trend_info_time) TextView mTvTime;
    @BindView(R.id.iv_trend_info_del) ImageView mIvDel;
    @BindView(R.id.tv_trend_info_content) TextView mTvContent;
    @BindView(R.id.nine_trend_info) NineGridImageView mNineGridImageView;//多图
    @BindView(R.id.ll_trend_info_type_picture) LinearLayout mLlTypePicture;//类型为图片的布局
    @BindView(R.id.iv_trend_info_type_video) ImageView mIvTypeVideo;//视频图片
    @BindView(R.id.ll_trend_info_type_video) RelativeLayout mLlTypeVideo;//类型为视频的布局根布局
    @BindView(R.id.tv_trend_info_like_count) TextView mTvLikeCount;//点赞数量
    @BindView(R.id.tv_trend_info_like) RTextView mTvLike;//点赞
    @BindView(R.id.ll_trend_info_like) LinearLayout mLlLike;//点赞
    @BindView(R.id.rv_trend_info_comment) RecyclerView mRvComment;//动态评论
    @BindView(R.id.ll_trend_info_bottom) RLinearLayout mLlBottom;
    @BindView(R.id.sfl_trend_info) StatefulLayout mStatefulLayout;

    private ClassTrendInfoPresenter mClassTrendInfoPresenter;
    private ClassTrendPresenter mClassTrendPresenter;
    // Null until the first getInfoSuccess; the video click checks for this before reading the
    // video URLs.
    private BabyTrendBean trendBean;
    private BabyTrendCommentAdapter mAdapterComment;
    // Backing list handed to mAdapterComment once; it is cleared and refilled in place rather than
    // replaced, so the adapter keeps reading the same list object.
    private List<BabyTrendCommentBean> mList = new ArrayList<>();
    // Local copy of the post's likes that the like button edits directly, so the label can change
    // before the server answers; each getInfoSuccess overwrites it.
    private List<BabyTrendLikeBean> mListLike = new ArrayList<>();

    // Post id from the intent, reused for every reload, new top-level comment, like and post
    // delete.
    private String mInfo_id;

    @Override
    protected int getContentView() {
        return R.layout.activity_trend_info;
    }

    @Override
    public void init() {
        mTvTitle.setText("详情");
        // The loading state stays until showStateLayout is reached from getInfoSuccess or
        // getInfoFail.
        mStatefulLayout.showLoading();

        mClassTrendInfoPresenter = getPresenterProviders().getPresenter(0);
        mClassTrendPresenter = getPresenterProviders().getPresenter(1);

        mInfo_id = getIntent().getStringExtra("info_id");

        mNineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String url) {
                GlideUtil.showImgImageViewNotNull(context,url,imageView,R.mipmap.ic_v_default);
            }
        });
        mNineGridImageView.setItemImageClickListener(new ItemImageClickListener() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List list) {
                // Starts the preview only when index lies inside the list handed to the listener.
                if(list.size()>index){
                    ImagePreview.getInstance()
                            .setContext(ClassTrendInfoActivity.this)
                            .setIndex(index)
                            .setImageList(list)
                            .setShowDownButton(true)
                            .setEnableDragClose(true)
                            .setShowCloseButton(true)
                            .start();
                }
            }
        });

        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mAdapterComment = new BabyTrendCommentAdapter(mList);

        mAdapterComment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click whose position lies outside mList.
                if(mList.size()>position){
                    showCommentSelectDialog(mList.get(position));
                }
            }
        });

        mRvComment.setAdapter(mAdapterComment);

        mClassTrendInfoPresenter.getInfo(mInfo_id);
    }

    // Builds a one-entry bottom menu: the delete entry when getIs_self() is "2", otherwise the
    // reply entry. With only one entry, the click handler tests the same flag again instead of
    // reading text or index.
    private void showCommentSelectDialog(final BabyTrendCommentBean babyTrendCommentBean){
        ArrayList<String> list = new ArrayList<>();

        if("2".equals(babyTrendCommentBean.getIs_self())){
            list.add("删除");
        }else{
            list.add("回复");
        }

        BottomMenu.showAsStringList(ClassTrendInfoActivity.this, list, new VOnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                if("2".equals(babyTrendCommentBean.getIs_self())){
                    WaitDialog.show(ClassTrendInfoActivity.this, "正在请求...");
                    // The two zero positions go through to delCommentSuccess, which does not use
                    // them and simply reloads the post.
                    mClassTrendPresenter.delComment(babyTrendCommentBean.getId(),0,0);
                }else{
                    // A reply sends the comment's trend id, its own id as parent, and level "2"; a
                    // top-level comment from the bottom bar sends parent "0" and level "1".
                    showCommentDialog(babyTrendCommentBean.getTrend_id(),babyTrendCommentBean.getId(),"2",0);
                }
            }
        });
    }

    // position is only forwarded to trendComment and handed back in commentSuccess, which does not
    // use it.
    private void showCommentDialog(final String trend_id, final String parenetid, final String level, final int position){
        CommentInputMsgDialog commentInputMsgDialog = new CommentInputMsgDialog(ClassTrendInfoActivity.this, R.style.dialog_center);
        commentInputMsgDialog.setHint("请输入评论内容");
        commentInputMsgDialog.setOnTextSendListener(new CommentInputMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                WaitDialog.show(ClassTrendInfoActivity.this, "正在请求...");
                mClassTrendPresenter.trendComment(trend_id,parenetid,level,msg,position);
            }
        });
        commentInputMsgDialog.show();
    }

    @Override
    public void getInfoSuccess(BabyTrendBean bean) {
        // Kept for later clicks; every view below is filled from it.
        trendBean = bean;
        GlideUtil.showImgImageViewNotNull(ClassTrendInfoActivity.this,trendBean.getPhoto(),mIvUserIcon,R.mipmap.ic_user_default_icon);
        mTvUserName.setText(trendBean.getOperator_name());
        mTvTime.setText(trendBean.getCreated_at());
        mTvContent.setText(trendBean.getContent());
        // The like button's selected state mirrors getIs_like() being "2"; the like click later
        // reads this state to decide whether to add or remove the user's like.
        mTvLike.setSelected("2".equals(trendBean.getIs_like()));
        mIvDel.setVisibility("2".equals(trendBean.getIs_self())?View.VISIBLE:View.GONE);
        //类型为图片的判断
        if("2".equals(trendBean.getType()) && trendBean.getImages().size()>0){
            // The picture block shows only for type "2" with at least one image. Type "3" shows
            // the video block instead, and any other type shows neither.
            mLlTypePicture.setVisibility(View.VISIBLE);
        }else {
            mLlTypePicture.setVisibility(View.GONE);
        }
        //类型为视频的视图显示
        mLlTypeVideo.setVisibility("3".equals(trendBean.getType())?View.VISIBLE:View.GONE);
        // The cover is loaded whatever the type, but it is only seen when the video block is
        // visible.
        GlideUtil.showImgImageViewNotNull(ClassTrendInfoActivity.this,trendBean.getVideo_image(),mIvTypeVideo,R.mipmap.ic_v_default);
        //加载九宫格
        mNineGridImageView.setImagesData(trendBean.getImages());
        //判断点赞评论显示与隐藏
        if(trendBean.getComment_list().size()==0 && trendBean.getLike_list().size()==0){
            // The whole like/comment area is hidden only when both lists are empty.
            mLlBottom.setVisibility(View.GONE);
        }else{
            mLlBottom.setVisibility(View.VISIBLE);
        }
        //显示点赞数据
        mListLike.clear();
        mListLike.addAll(trendBean.getLike_list());
        mLlLike.setVisibility(trendBean.getLike_list().size()>0?View.VISIBLE:View.GONE);
        // Joins liker names with commas and appends the count; for example, likers A and B give
        // "A,B" + "等" + "2" + "人点赞". With no likers the text is still set, but mLlLike was hidden
        // just above.
        String name = Stream.of(trendBean.getLike_list())
                .map(t -> t.getUser_name())
                .collect(Collectors.joining(","));

        name = name + "等" + trendBean.getLike_list().size() + "人点赞";
        mTvLikeCount.setText(name);

        //显示评论列表
        mList.clear();
        // Refilled in place; showStateLayout below tells the adapter to redraw.
        mList.addAll(trendBean.getComment_list());
        // A successful load passes an empty message to the state layout.
        showStateLayout(true,"");
    }

    @Override
    public void getInfoFail(String msg) {
        showStateLayout(false,msg);
    }

    // The post-list callback from ClassTrendView has no use on this screen.
    @Override
    public void getClassTrend(List<BabyTrendBean> list) {

    }

    @Override
    public void delCommentSuccess(Response<Object> response, int groupPosition, int childPosition) {
        // Reloads the whole post instead of removing the comment locally; the group and child
        // positions are not used.
        mClassTrendInfoPresenter.getInfo(mInfo_id);
        TipDialog.show(this,response.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void delTrendSuccess(Response<Object> response, int position) {
        // Closes the screen only once the success tip is dismissed, so the message is seen first.
        TipDialog.show(ClassTrendInfoActivity.this,response.getMsg(), TipDialog.TYPE.SUCCESS)
                .setOnDismissListener(new VOnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ClassTrendInfoActivity.this.finish();
                    }
                });
    }

    @Override
    public void commentSuccess(BabyTrendCommentBean babyTrendCommentBean, int position) {
        // The returned comment bean is not inserted; the reload brings the new comment in with the
        // rest.
        mClassTrendInfoPresenter.getInfo(mInfo_id);
        TipDialog.show(this,"评论成功", TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void getinfosuccess(String videoId, JSONObject jsonObject) {

    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        // Only these three action names are handled: the post is reloaded and the error shown.
        // Errors with any other action are ignored here.
        if("del_comment".equals(action) || "del_trend".equals(action) || "trend_comment".equals(action)) {
            mClassTrendInfoPresenter.getInfo(mInfo_id);
            TipDialog.show(this,msg, TipDialog.TYPE.ERROR);
        }
    }

    // Both targets are null-checked, so a callback that runs after the views are unbound does
    // nothing.
    private void showStateLayout(boolean requestSuccess, String message){
        //通过状态显示对应的布局
        if(mAdapterComment!=null)mAdapterComment.notifyDataSetChanged();
        if(mStatefulLayout!=null)mStatefulLayout.showStateLayout(requestSuccess,message);
    }

    @OnClick({ R.id.iv_trend_info_del, R.id.iv_trend_info_type_video,
        R.id.tv_trend_info_comment, R.id.tv_trend_info_like, R.id.common_back})
    public void viewOnclick(View view)
    {
        switch (view.getId()){
            case R.id.common_back:
                ClassTrendInfoActivity.this.finish();
                break;
            case R.id.iv_trend_info_del://删除
                showDelTrendDialog();
                break;
            case R.id.iv_trend_info_type_video://点击视频
                // trendBean stays null until the first load succeeds, so a tap before then does
                // nothing.
                if(null==trendBean)return;
                Intent intent = new Intent(ClassTrendInfoActivity.this, SimpleVideoPlayActivity.class);
                intent.putExtra("video_play_url", trendBean.getVideo_url());
                intent.putExtra("video_play_img_url", trendBean.getVideo_image());
                intent.putExtra("video_play_title", "宝贝成长");
                startActivity(intent);
                break;
            case R.id.tv_trend_info_comment: //点击评论
                // Top-level comment on this post: parent "0", level "1".
                showCommentDialog(mInfo_id, "0", "1",0);
                break;
            case R.id.tv_trend_info_like://点赞
                // Drops a second tap in quick succession, so one gesture cannot send two like
                // requests.
                if (ClickUtils.isFastDoubleClick(view)) return;

                // Selected means the user had liked: remove every entry whose user id equals the
                // stored "user_id". Not selected: append an entry built from the stored user id
                // and name.
                if(mTvLike.isSelected()){
                    Iterator<BabyTrendLikeBean> iterator = mListLike.iterator();
                    while(iterator.hasNext()) {
                        BabyTrendLikeBean babyTrendLikeBean = iterator.next();

                        // The stored id is read again for each entry; its empty default matches no
                        // entry that has a non-empty id.
                        String user_id = (String)SPUtils.get(SPUtils.getDefaultSharedPreferences(), "user_id","");
                        if(user_id.equals(babyTrendLikeBean.getUser_id())){
                            iterator.remove();
                        }
                    }
                }else{
                    BabyTrendLikeBean babyTrendLikeBean = new BabyTrendLikeBean();
                    babyTrendLikeBean.setTrend_id(mInfo_id);
                    babyTrendLikeBean.setUser_id(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_id",""));
                    babyTrendLikeBean.setUser_name(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_name",""));

                    mListLike.add(babyTrendLikeBean);
                }

                // Same visibility rule as in getInfoSuccess, now applied to the edited local
                // lists.
                if(mList.size()==0 && mListLike.size()==0){
                    mLlBottom.setVisibility(View.GONE);
                }else{
                    mLlBottom.setVisibility(View.VISIBLE);
                }

                // The label is rebuilt as in getInfoSuccess; for example, removing the only like
                // leaves an empty list, which hides mLlLike.
                mLlLike.setVisibility(mListLike.size()>0?View.VISIBLE:View.GONE);
                String name1 = Stream.of(mListLike)
                        .map(t -> t.getUser_name())
                        .collect(Collectors.joining(","));
                name1 = name1 + "等" + mListLike.size() + "人点赞";
                mTvLikeCount.setText(name1);

                // Flipped only after the list edit, because the branch above depends on the old
                // state.
                mTvLike.setSelected(!mTvLike.isSelected());
                // The request goes out after the local update, and no result from it is applied
                // here.
                mClassTrendPresenter.likeTrend(mInfo_id);
                break;
        }
    }

    // Confirming shows a wait dialog and asks ClassTrendPresenter to delete this post.
    // delTrendSuccess then closes the screen, and a "del_trend" failure reloads the post instead.
    private void showDelTrendDialog(){
        MessageDialog.show(this, "提示", "是否确定删除?", "确定", "取消").setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
            @Override
            public boolean onClick(VBaseDialog baseDialog, View v) {
                WaitDialog.show(ClassTrendInfoActivity.this, "正在请求...");
                mClassTrendPresenter.delTrend(mInfo_id,0);
                return false;
            }
        });
    }
}
