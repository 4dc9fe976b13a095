/*
 * Shows a paged, refreshable list of baby growth posts: all of them, or only one month's when the
 * launching intent carries a non-blank month_time. The refresh layout's callbacks set pageIndex
 * and ask the presenter for a page. The presenter answers through the BabyTrendView callbacks,
 * which merge results into mList, the same list the adapter renders. Item and child clicks open
 * detail, video or delete flows, and comment taps open a one-entry menu to delete or reply.
 * Actions that change data show a wait dialog first and report with a tip, and init must run first
 * because it stores the presenter and builds the adapter.
 */
package com.meltenex.pkdg.ui.trend;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendCommentBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendAdapter;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendListener;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendPictureListener;
import com.meltenex.pkdg.ui.trend.pv.presenter.BabyTrendPresenter;
import com.meltenex.pkdg.ui.trend.pv.view.BabyTrendView;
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
import java.util.List;

@CreatePresenter(presenter = {BabyTrendPresenter.class})
public class BabyTrendActivity extends BaseMvpActivity<BabyTrendPresenter> implements BabyTrendView {


    /**
     * 应用内的标题
     */
    @BindView(R.id.common_title)
    TextView mTvTitle;

    /**
     * 标题右侧文字
     */
    @BindView(R.id.common_right)
    TextView mTvRight;

    /**
     * 列表的父布局
     */
    @BindView(R.id.rv_common_refresh)
    RecyclerView mRecyclerView;

    /**
     * 刷新布局
     */
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 添加按钮
     */
    @BindView(R.id.iv_baby_trend_add)
    ImageView mIvAdd;

    /**
     * 动态列表
     */
    private List<BabyTrendBean> mList = new ArrayList<>();

    /**
     * adapter
     */
    private BabyTrendAdapter mAdapter;

    /**
     * 页数
     */
    private int pageIndex = 1;

    /**
     * 月份的时间
     */
    private String mMonth_time = "";

    // Taken from getPresenter in init and null until then, which getListByPresenter guards
    // against.
    private BabyTrendPresenter mBabyTrendPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_trend;
    }


    @Override
    public void init() {
        mBabyTrendPresenter = getPresenter();
        //更改绘制图像位置
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_b_tread_time);
        // Puts the clock icon to the left of the month-link text, sized to the drawable's own
        // intrinsic bounds.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

        Intent intent = getIntent();
        // A non-blank month_time makes the screen a single-month view: the month becomes the
        // title, the month link and add button are hidden, and the month is sent with every list
        // request. Without it mMonth_time stays empty.
        if (StringUtils.isNotBlank(intent.getStringExtra("month_time"))) {
            mMonth_time = intent.getStringExtra("month_time");
            mTvRight.setVisibility(View.GONE);
            mIvAdd.setVisibility(View.GONE);
            mTvTitle.setText(mMonth_time);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.VISIBLE);
            mTvTitle.setText("宝贝成长");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mList itself, so every later change mutates that same list and
        // then calls notifyDataSetChanged.
        mAdapter = new BabyTrendAdapter(R.layout.baby_trend_item, mList);
        // Shown while mList holds no items, for example after a failed first page.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_view, null));
        mRecyclerView.setAdapter(mAdapter);
        //刷新的监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before asking; if the request fails, getListFail steps pageIndex back
                // so the next load-more retries the same page.
                pageIndex = pageIndex + 1;
                getListByPresenter();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes refreshLayout clear mList before adding the answer.
                pageIndex = 1;
                getListByPresenter();
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past mList's size are ignored; the detail screen receives only
                // the post id under info_id.
                if (mList.size() > position) {
                    Intent intent = new Intent(BabyTrendActivity.this, ClassTrendInfoActivity.class);
                    intent.putExtra("info_id", mList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        //图片
        mAdapter.setBabyTrendPictureListener(new BabyTrendPictureListener() {
            @Override
            public void lookBigPicture(int position, List imageList) {
                // Opens a full-screen preview of the post's images starting at the tapped one,
                // with download, drag-to-close and a close button enabled.
                ImagePreview
                        .getInstance()
                        // 上下文
                        .setContext(BabyTrendActivity.this)
                        // 设置从第position张开始
                        .setIndex(position)
                        // 图片的路径
                        .setImageList(imageList)
                        //是否显示下载按钮
                        .setShowDownButton(true)
                        .setEnableDragClose(true)
                        .setShowCloseButton(true)
                        // 开启预览
                        .start();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.size() > position) {
                    BabyTrendBean babyTrendBean = mList.get(position);
                    // Only the video and delete child views are handled; any other child id does
                    // nothing.
                    switch (view.getId()) {
                        //视频
                        case R.id.iv_baby_trend_item_video:
                            startVideoPlayActivity(babyTrendBean);
                            break;
                        //删除
                        case R.id.baby_trend_item_del:
                            shoMessageDialog(babyTrendBean);
                            break;
                    }
                }
            }
        });

        mAdapter.setBabyTrendListener(new BabyTrendListener() {
            @Override
            public void commentClick(int groupPosition, int childPosition) {
                // Both indexes are checked, the post in mList and the comment in that post's
                // comment list, before the comment is read.
                if (mList.size() > groupPosition && mList.get(groupPosition).getComment_list().size() > childPosition) {
                    BabyTrendCommentBean babyTrendCommentBean = mList.get(groupPosition).getComment_list().get(childPosition);
                    showCommentSelectDialog(babyTrendCommentBean, groupPosition, childPosition);
                }
            }
        });

        // Triggers the refresh path, so onRefresh runs and page 1 is loaded.
        mSmartRefreshLayout.autoRefresh();
    }


    /**
     * 删除和回复
     *
     * @param commentBean
     * @param groupPosition
     * @param childPosition
     */
    private void showCommentSelectDialog(BabyTrendCommentBean commentBean, final int groupPosition, final int childPosition) {
        ArrayList<String> list = new ArrayList<>();
        // The menu always has exactly one entry. A comment whose is_self is "2" can only be
        // deleted, and any other comment can only be replied to.
        if ("2".equals(commentBean.getIs_self())) {
            list.add("删除");
        } else {
            list.add("回复");
        }

        BottomMenu.showAsStringList(this, list, new VOnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // The choice is made from is_self again rather than from index; with a single
                // entry, index is always 0.
                if ("2".equals(commentBean.getIs_self())) {//删除
                    WaitDialog.show(BabyTrendActivity.this, "正在请求...");
                    // The positions travel with the request so delCommentSuccess can remove the
                    // same comment locally without reloading the list.
                    mBabyTrendPresenter.delComment(commentBean.getId(), groupPosition, childPosition);
                } else {//回复
                    // A reply carries the post id, this comment's id as parent and level "2", and
                    // is attached to the post at groupPosition.
                    showCommentDialog(commentBean.getTrend_id(), commentBean.getId(), "2", groupPosition);
                }
            }
        });
    }


    /**
     * 获取动态列表
     */
    private void getListByPresenter() {
        // Skipped until init has stored the presenter.
        if (mBabyTrendPresenter != null) {
            // The page number is sent as a string; mMonth_time is empty unless the screen was
            // opened for one month.
            mBabyTrendPresenter.getList("" + pageIndex, mMonth_time);
        }
    }

    @OnClick({R.id.common_back, R.id.common_right, R.id.iv_baby_trend_add})
    public void viewOnclick(View view) {
        // common_back closes the screen, common_right opens BabyTrendMonthActivity and the add
        // icon opens BabyTrendAddActivity.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:
                startActivity(new Intent(this, BabyTrendMonthActivity.class));
                break;
            case R.id.iv_baby_trend_add:
                startActivity(new Intent(this, BabyTrendAddActivity.class));
                break;
        }
    }

    @Override
    public void getListSuccess(List<BabyTrendBean> list) {
        refreshLayout(list);
    }

    @Override
    public void getListFail(String msg) {
        // refreshLayout runs while pageIndex still holds the failed page, so the spinners stop and
        // the list is kept. For example, a failed page 3 leaves mList as is and then sets
        // pageIndex to 2; a failed page 1 clears mList and shows the empty view.
        refreshLayout(new ArrayList<>());
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void delSuccess(Response<Object> response) {
        // The whole list reloads from page 1 instead of removing the post locally.
        mSmartRefreshLayout.autoRefresh();
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void delCommentSuccess(Response<Object> response, int groupPosition, int childPosition) {
        // Out-of-range positions skip the removal; the adapter refresh and the tip happen either
        // way.
        if (mList.size() > groupPosition && mList.get(groupPosition).getComment_list().size() > childPosition) {
            mList.get(groupPosition).getComment_list().remove(childPosition);
        }
        mAdapter.notifyDataSetChanged();
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void commentSuccess(Response<BabyTrendCommentBean> response, int groupPosition) {
        // The comment returned by the server is appended at the end of that post's comments; with
        // no data or an index past mList's end nothing is added.
        if (response.getData() != null && mList.size() > groupPosition) {
            mList.get(groupPosition).getComment_list().add(response.getData());
        }
        mAdapter.notifyDataSetChanged();
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void getinfosuccess(String videoId, JSONObject json) {
        // Closes the wait dialog opened in startVideoPlayActivity, then reads play_url and
        // image_url from the returned video info.
        WaitDialog.dismiss();
        Intent intent = new Intent(this, SimpleVideoPlayActivity.class);
        intent.putExtra("video_play_url", json.getString("play_url"));
        intent.putExtra("video_play_img_url", json.getString("image_url"));
        intent.putExtra("video_play_title", "宝贝成长");
        startActivity(intent);
    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        // Only msg is shown, as an error tip.
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }


    /**
     * 刷新
     */
    private void refreshLayout(List<BabyTrendBean> list) {
        if (null == mList) {
            return;
        }
        // Page 1 replaces the list and later pages append; e.g. page 1 with 10 items then page 2
        // with 10 leaves 20.
        if (pageIndex == 1) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        //结束刷新和加载更多
        if (null != mSmartRefreshLayout) {
            // Both are finished on every answer, since this one method ends both a refresh and a
            // load-more.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }


    /**
     * 删除
     *
     * @param babyTrendbean
     */
    private void shoMessageDialog(final BabyTrendBean babyTrendbean) {
        // Only the OK button sends delTrend, after showing a wait dialog; delSuccess then reloads
        // the list.
        MessageDialog.show(this, "提示", "是否确定删除?", "确定", "取消")
                .setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(VBaseDialog baseDialog, View v) {
                        WaitDialog.show(BabyTrendActivity.this, "正在请求");
                        mBabyTrendPresenter.delTrend(babyTrendbean.getId());
                        return false;
                    }
                });

    }


    /**
     * 视频播放
     */
    private void startVideoPlayActivity(BabyTrendBean bean) {
        //视频
        if ("3".equals(bean.getType())) {
            // Only type "3" posts play. A VOD id takes priority: its info is fetched and
            // getinfosuccess starts the player. Otherwise a direct video_url opens the player at
            // once; with neither, nothing happens.
            if (StringUtils.isNotBlank(bean.getVod_video_id())) {
                WaitDialog.show(this, "正在加载");
                mBabyTrendPresenter.video_info(bean.getVod_video_id());
            } else if (StringUtils.isNotBlank(bean.getVideo_url())) {
                Intent intent = new Intent(this, SimpleVideoPlayActivity.class);
                intent.putExtra("video_play_url", bean.getVideo_url());
                intent.putExtra("video_play_img_url", bean.getVideo_image());
                intent.putExtra("video_play_title", "班级视频");
                startActivity(intent);
            }

        }
    }


    /**
     * 评论输入弹窗
     */
    private void showCommentDialog(final String trend_id, final String parent_id, final String level, final int groupPosition) {
        // Each call builds a new input dialog; the typed text is sent with the ids, level and
        // groupPosition, which commentSuccess uses to attach the new comment.
        CommentInputMsgDialog commentInputMsgDialog = new CommentInputMsgDialog(this, R.style.dialog_center);
        commentInputMsgDialog.setHint("请输入评论内容");
        commentInputMsgDialog.setOnTextSendListener(new CommentInputMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                WaitDialog.show(BabyTrendActivity.this, "正在请求...");
                mBabyTrendPresenter.trendComment(trend_id, parent_id, level, msg, groupPosition);
            }
        });
        commentInputMsgDialog.show();
    }

}
