/*
 * Shows one leave request: on start it shows a loading state, reads the request id from the "l_id"
 * intent extra and asks the presenter for the details. The presenter answers through
 * getInfoSuccess or getInfoFail; success fills the text views, appends image URLs and builds the
 * approval timeline, while failure empties the pictures. Both paths end in showStateLayout, which
 * refreshes both adapters and swaps the loading state for the content or an empty message. The two
 * lists are shared with their adapters, so they are changed in place and never replaced.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.ApprovedBean;
import com.meltenex.pkdg.bean.result.baby_attend.ApproverBean;
import com.meltenex.pkdg.bean.result.baby_attend.BabyLeaveInfoBean;
import com.meltenex.pkdg.common.adapter.PictureShowAdapter;
import com.meltenex.pkdg.common.listener.PictureShowListener;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_attend.adapter.ApprovedAdapter;
import com.meltenex.pkdg.ui.baby_attend.pv.WorkApprovalUtils;
import com.meltenex.pkdg.ui.baby_attend.pv.presenter.BabyLeaveInfoPresenter;
import com.meltenex.pkdg.ui.baby_attend.pv.view.BabyLeaveInfoView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = BabyLeaveInfoPresenter.class)
public class BabyLeaveInfoActivity extends BaseMvpActivity<BabyLeaveInfoPresenter> implements BabyLeaveInfoView {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.iv_baby_leave_info_form_user_icon)
    ShapedImageView mIvFormUserIcon;
    @BindView(R.id.tv_baby_leave_info_form_user_name)
    TextView mTvFormUserName;
    @BindView(R.id.tv_baby_leave_info_status)
    RTextView mTvStatus;
    @BindView(R.id.tv_baby_leave_info_type_name)
    TextView mTvTypeName;
    @BindView(R.id.tv_baby_leave_info_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_baby_leave_info_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_baby_leave_info_reason)
    TextView mTvReason;
    @BindView(R.id.rv_baby_leave_info_picture)
    RecyclerView mRvPicture;
    @BindView(R.id.rv_baby_leave_info_approval)
    RecyclerView mRvApproval;
    @BindView(R.id.sfl_baby_leave_info)
    StatefulLayout mStatefulLayout;

    private BabyLeaveInfoPresenter mBabyLeaveInfoPresenter;
    private PictureShowAdapter mAdapterPicture;
    private ApprovedAdapter mAdapterApproved;
    /**
     * This list and mListApproval are handed to their adapters, so they must be mutated in place
     * and followed by notifyDataSetChanged for the screen to follow.
     */
    private List<String> mListPicture = new ArrayList<>();
    private List<ApprovedBean> mListApproval = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_leave_info;
    }

    @Override
    public void init() {
        // Loading is shown before the request so the screen has a visible state until
        // showStateLayout replaces it.
        mStatefulLayout.showLoading();
        mBabyLeaveInfoPresenter = getPresenter();
        mTvTitle.setText("请假详情");
        String id = getIntent().getStringExtra("l_id");
        // Both adapters are attached before the request goes out, so whichever callback answers
        // can notify them.
        initRvPicture();
        initRvApproval();
        mBabyLeaveInfoPresenter.getInfo(id);
    }

    private void initRvApproval() {
        mRvApproval.setLayoutManager(new LinearLayoutManager(this));
        mAdapterApproved = new ApprovedAdapter(mListApproval);
        mRvApproval.setAdapter(mAdapterApproved);
    }

    private void initRvPicture() {
        // Pictures are laid out three per row.
        mRvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapterPicture = new PictureShowAdapter(mListPicture, this);
        mRvPicture.setAdapter(mAdapterPicture);
        mAdapterPicture.setPictureShowListener(new PictureShowListener() {
            @Override
            public void itemClick(int position) {
                // The position is checked against the list size because getInfoFail can empty it;
                // the preview opens at the tapped index over the whole list, so tapping the third
                // of five images starts it at index 2.
                if (mListPicture.size() > position) {
                    ImagePreview.getInstance()
                            .setContext(BabyLeaveInfoActivity.this)
                            .setIndex(position)
                            .setImageList(mListPicture)
                            .setShowDownButton(false)
                            .setEnableDragClose(true)
                            .setShowCloseButton(true)
                            .start();
                }
            }
        });

    }

    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        // Only the back button is bound to this handler, so any other id is ignored.
        if (view.getId() == R.id.common_back) {
            finish();
        }
    }

    @Override
    public void getInfoSuccess(BabyLeaveInfoBean bean) {
        // Images are appended to what the list already holds rather than replacing it.
        mListPicture.addAll(bean.getImages());
        mTvStartTime.setText(bean.getStart_time());
        mTvEndTime.setText(bean.getEnd_time());
        mTvTypeName.setText(bean.getLeave_type_text());
        mTvReason.setText(bean.getLeave_content());
        mTvStatus.setText(bean.getApproval_text());
        // Without a from_user the header icon and name keep their layout defaults, and the
        // timeline starts with the approved entries.
        if (bean.getFrom_user() != null) {
            ApproverBean from_user = bean.getFrom_user();
            GlideUtil.showImgImageViewNotNull(this, from_user.getPhoto(), mIvFormUserIcon, R.mipmap.ic_user_default_icon);
            mTvFormUserName.setText(from_user.getNickname());
            mListApproval.add(WorkApprovalUtils.getInfoFromUserData(from_user));
        }
        bean.getApproval_user();
        // The timeline order is fixed: the requester when present, then users who have already
        // approved, then those still waiting, then one closing entry built from the mark user, its
        // text and the read count.
        mListApproval.addAll(WorkApprovalUtils.getInfoApproved(bean.getApproval_user()));
        mListApproval.addAll(WorkApprovalUtils.getInfoWaitApproval(bean.getApproval_data()));
        mListApproval.add(WorkApprovalUtils.getInfoMakeUser(bean.getMark_user(), bean.getMark_user_text(), bean.getRead_num_text()));
        // No message is needed because the content view is shown, not the empty one.
        showStateLayout(true, "");
    }

    @Override
    public void getInfoFail(String string) {
        // Clearing the pictures before showStateLayout notifies the adapter leaves the grid empty
        // behind the message; the approval list is left as it is.
        mListPicture.clear();
        showStateLayout(false, string);
    }

    private void showStateLayout(boolean isSuccess, String msg) {
        // The null checks let this run even when the adapters or the layout were never set up.
        if (mAdapterPicture != null) {
            mAdapterPicture.notifyDataSetChanged();
        }
        if (mAdapterApproved != null) {
            mAdapterApproved.notifyDataSetChanged();
        }
        if (mStatefulLayout != null)
            if (isSuccess) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(msg);
            }
    }
}
