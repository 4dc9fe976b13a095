/*
 * Shows a paged feed of class posts in a refreshable list and lets the user like, comment, reply,
 * delete and play video from each row. Row taps and menu choices call ClassTrendPresenter, and its
 * callbacks edit mListTrend, the list the adapter draws from, then notify the adapter. pageIndex
 * is shared by the refresh listener, the list request and the error path: refresh sets it to 1,
 * load-more raises it, and a failed list request lowers it again. The delete and comment callbacks
 * check their positions against the current list sizes before touching the list.
 */
package com.meltenex.pkdg.ui.trend;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendCommentBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendLikeBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendListener;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendPictureListener;
import com.meltenex.pkdg.ui.trend.adapter.ClassTrendAdapter;
import com.meltenex.pkdg.ui.trend.pv.presenter.ClassTrendPresenter;
import com.meltenex.pkdg.ui.trend.pv.view.ClassTrendView;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;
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
import com.meltenex.pkdg.widget.smart_layout.SmartRefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.api.RefreshLayout;
import com.meltenex.pkdg.widget.smart_layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 班级圈
 */
@CreatePresenter(presenter = ClassTrendPresenter.class)
public class ClassTrendActivity extends BaseMvpActivity<ClassTrendPresenter> implements ClassTrendView {

    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.common_title)
    TextView mTvTitle;

    //讨论列表
    private List<BabyTrendBean> mListTrend = new ArrayList<>();
    /**
     * Built over mListTrend itself, so any edit to that list shows after a notify call.
     */
    private ClassTrendAdapter mAdapterTrend;
    /**
     * Page sent to getClaTrend; at 1 a response replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Set in init; getListByPresenter sends nothing while it is still null.
     */
    private ClassTrendPresenter mClassTrendPresenter;

    @Override
    protected int getContentView() {
        return R.layout.common_refresh_rv_title;
    }

    @Override
    public void init() {
        mTvTitle.setText("班级动态");
        mClassTrendPresenter = getPresenter();
        initRvTrendData();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; if that request fails, dialogErrorMsg lowers pageIndex
                // again.
                pageIndex++;
                getListByPresenter();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes refreshStateLayout clear the old rows before adding
                // the response.
                pageIndex = 1;
                getListByPresenter();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mSmartRefreshLayout != null){
            // Starts a refresh each time the screen comes to the foreground, so the list is
            // reloaded on every return.
            mSmartRefreshLayout.autoRefresh();
        }
    }
    /**
     * 请求网络数据
     */
    private void getListByPresenter() {
        if (mClassTrendPresenter != null) {
            // The page is sent as a string, e.g. page 3 becomes "3".
            mClassTrendPresenter.getClaTrend("" + pageIndex);
        }
    }

    /**
     * 加载讨论数据
     */
    private void initRvTrendData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapterTrend = new ClassTrendAdapter(R.layout.class_trend_item, mListTrend);
        mRecyclerView.setAdapter(mAdapterTrend);

        //设置点赞，评论
        mAdapterTrend.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips a position the list no longer holds, e.g. after a row was removed before
                // the adapter redrew.
                if (mListTrend.size() > position) {
                    BabyTrendBean item = mListTrend.get(position);
                    switch (view.getId()) {
                        case R.id.tv_class_trend_type_like:
                            // "2" marks the post as liked by this user and "1" as not liked; the
                            // like list and flag change locally first and likeTrend tells the
                            // server afterwards, so the row updates without waiting for a reply.
                            if ("2".equals(item.getIs_like())) {
                                //取消赞
                                Iterator<BabyTrendLikeBean> iterator = item.getLike_list().iterator();
                                // Removes every like whose user_id matches the stored one, through
                                // the iterator so the list can change while it is walked.
                                while (iterator.hasNext()) {
                                    BabyTrendLikeBean tempBean = iterator.next();
                                    if (SPUtils.get(SPUtils.getDefaultSharedPreferences(), "user_id", "").equals(tempBean.getUser_id())) {
                                        iterator.remove();
                                    }
                                }
                                item.setIs_like("1");
                            } else {
                                //点赞
                                BabyTrendLikeBean likeBean = new BabyTrendLikeBean();
                                likeBean.setTrend_id(item.getId());
                                likeBean.setUser_id(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_id", ""));
                                likeBean.setUser_name(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_name", ""));
                                item.getLike_list().add(likeBean);
                                item.setIs_like("2");
                            }
                            mAdapterTrend.notifyDataSetChanged();
                            //更新点赞
                            mClassTrendPresenter.likeTrend(item.getId());
                            break;
                        case R.id.tv_class_trend_type_comment:
                            // Parent "0" and level "1" post a comment on the post itself, while
                            // the reply path passes a comment's id and level "2".
                            showCommentDialog(item.getId(), "0", "1", position);
                            break;
                        case R.id.class_trend_item_del:
                            //删除
                            showDelTrendDialog(item, position);
                            break;
                        case R.id.iv_class_trend_type_video:
                            //视频
                            startVideoPlayActivity(item);
                            break;
                    }
                }
            }
        });

        //设置查看大图
        mAdapterTrend.setBabyTrendPictureListener(new BabyTrendPictureListener() {
            @Override
            public void lookBigPicture(int position, List imageList) {
                // Opens the image viewer at the tapped image, with download, drag-to-close and a
                // close button enabled.
                ImagePreview.getInstance()
                        .setContext(ClassTrendActivity.this)
                        .setIndex(position)
                        .setImageList(imageList)
                        .setShowDownButton(true)
                        .setEnableDragClose(true)
                        .setShowCloseButton(true)
                        .start();
            }
        });
        //设置二级列表点击监听
        mAdapterTrend.setBabyTrendListener(new BabyTrendListener() {
            @Override
            public void commentClick(int groupPosition, int childPosition) {
                // Both the post index and the comment index are checked, so a stale tap cannot
                // reach past either list.
                if (mListTrend.size() > groupPosition && mListTrend.get(groupPosition).getComment_list().size() > childPosition) {
                    //当前点击的评论对象
                    BabyTrendCommentBean commentBean = mListTrend.get(groupPosition).getComment_list().get(childPosition);
                    //弹出 删除／回复 弹窗
                    showCommentSelectDialog(commentBean, groupPosition, childPosition);
                }
            }
        });

        //设置点击item监听--》跳到详情
        mAdapterTrend.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListTrend.size() > position) {
                    Intent intent = new Intent(ClassTrendActivity.this, ClassTrendInfoActivity.class);
                    // The detail screen gets only the post id, under "info_id".
                    intent.putExtra("info_id", mListTrend.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
        }
    }

    /**
     * 二级评论点击
     */
    private void showCommentSelectDialog(BabyTrendCommentBean commentBean, int groupPosition, int childPosition) {
        ArrayList<String> strings = new ArrayList<>();
        // Is_self "2" means the comment is this user's, so the menu offers only delete; otherwise
        // it offers only reply. With a single item, the click handler tests the same flag instead
        // of the index.
        if ("2".equals(commentBean.getIs_self())) {
            strings.add("删除");
        } else {
            strings.add("回复");
        }
        BottomMenu.showAsStringList(this, strings, new VOnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                if ("2".equals(commentBean.getIs_self())) {
                    //删除评论
                    WaitDialog.show(ClassTrendActivity.this, "正在请求...");
                    // Both positions go along so delCommentSuccess can remove the same comment.
                    mClassTrendPresenter.delComment(commentBean.getId(), groupPosition, childPosition);
                } else {
                    //回复评论
                    showCommentDialog(commentBean.getTrend_id(), commentBean.getId(), "2", groupPosition);
                }
            }
        });
    }

    /**
     * 删除动态提示框
     */
    private void showDelTrendDialog(BabyTrendBean babyTrendBean, int position) {
        MessageDialog.show(this, "提示", "是否确定删除?", "确定", "取消")
                .setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(VBaseDialog baseDialog, View v) {
                        WaitDialog.show(ClassTrendActivity.this, "正在请求...");
                        // The position is passed through so delTrendSuccess removes the same row.
                        mClassTrendPresenter.delTrend(babyTrendBean.getId(), position);
                        return false;
                    }
                });
    }

    private void startVideoPlayActivity(BabyTrendBean item) {
        // Only type "3" posts play video. A VOD id wins and is first turned into a play URL by
        // video_info, which answers in getinfosuccess, while a plain video_url opens the player at
        // once; with neither set, nothing happens.
        if("3".equals(item.getType())){
           if(StringUtils.isNotBlank(item.getVod_video_id())){
               WaitDialog.show(this,"正在加载");
               mClassTrendPresenter.video_info(item.getVod_video_id());
           }else if(StringUtils.isNotBlank(item.getVideo_url())){
               Intent intent = new Intent(this, SimpleVideoPlayActivity.class);
               intent.putExtra("video_play_url", item.getVideo_url());
               intent.putExtra("video_play_img_url", item.getVideo_image());
               intent.putExtra("video_play_title","班级视频");
               startActivity(intent);
           }
        }
    }

    /**
     * 添加评论
     */
    private void showCommentDialog(String trend_id, String parent_id, String level, int groupPosition) {
        CommentInputMsgDialog commentDialog = new CommentInputMsgDialog(this, R.style.dialog_center);
        commentDialog.setHint("请输入评论内容");
        commentDialog.setOnTextSendListener(new CommentInputMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                WaitDialog.show(ClassTrendActivity.this, "正在请求...");
                // The typed text is sent with the given parent and level; commentSuccess then
                // appends the returned comment to the post at groupPosition.
                mClassTrendPresenter.trendComment(trend_id, parent_id, level, msg, groupPosition);
            }
        });
        commentDialog.show();
    }

    /**
     * 请求成功
     */
    @Override
    public void getClassTrend(List<BabyTrendBean> result) {
        refreshStateLayout(result);
    }

    /**
     * 删除评论成功
     */
    @Override
    public void delCommentSuccess(Response<Object> response, int groupPosition, int childPosition) {
        // Removes by index only while both indexes are still in range; the adapter is notified
        // either way.
        if (mListTrend.size() > groupPosition && mListTrend.get(groupPosition).getComment_list().size() > childPosition) {
            mListTrend.get(groupPosition).getComment_list().remove(childPosition);
        }
        mAdapterTrend.notifyDataSetChanged();
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void getinfosuccess(String videoId, JSONObject jsonObject) {
        // Closes the wait dialog opened in startVideoPlayActivity, then opens the player with the
        // returned play and image URLs.
        WaitDialog.dismiss();
        Intent intent = new Intent(this, SimpleVideoPlayActivity.class);
        intent.putExtra("video_play_url", jsonObject.getString("play_url"));
        intent.putExtra("video_play_img_url", jsonObject.getString("image_url"));
        intent.putExtra("video_play_title","班级动态");
        startActivity(intent);
    }

    /**
     * 删除成功
     */
    @Override
    public void delTrendSuccess(Response<Object> response, int position) {
        // Guards against a row that is already gone, so a late reply cannot remove the wrong index
        // past the end.
        if (mListTrend.size() > position) {
            mListTrend.remove(position);
        }
        mAdapterTrend.notifyDataSetChanged();
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    /**
     * 评论成功
     */
    @Override
    public void commentSuccess(BabyTrendCommentBean result, int groupPosition) {
        if (mListTrend.size() > groupPosition) {
            // Appends the comment returned by the server, so new comments and replies both appear
            // at the end of the post's comment list.
            mListTrend.get(groupPosition).getComment_list().add(result);
        }
        mAdapterTrend.notifyDataSetChanged();
        WaitDialog.dismiss();
    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        // Only errors from delete and comment actions show a tip. A failed list page is stepped
        // back, so the next load-more asks for it again. Any other action is ignored here.
        if ("del_comment".equals(action) || "del_trend".equals(action) || "trend_comment".equals(action)) {
            TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
        } else if ("trend_list".equals(action) && pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * Page 1 replaces the list and later pages append: e.g. 10 rows plus a page 2 of 10 gives 20,
     * while a refresh returning 10 gives 10. A null result adds nothing but still ends the
     * animations.
     */
    private void refreshStateLayout(List<BabyTrendBean> result) {
        if (mListTrend == null) {
            return;
        }
        if (pageIndex == 1) {
            mListTrend.clear();
        }
        if (result != null) {
            mListTrend.addAll(result);
        }
        if (mAdapterTrend != null) {
            mAdapterTrend.notifyDataSetChanged();
        }
        if (mSmartRefreshLayout != null) {
            // Both finish calls run because the same callback answers refresh and load-more.
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
        }
    }
}
