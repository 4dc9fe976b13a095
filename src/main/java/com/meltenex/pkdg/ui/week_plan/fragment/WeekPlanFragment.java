/*
 * Shows the plan fetched through WeekPlanPresenter. init shows the loading state, sets up the list
 * and calls getPlan. The presenter answers through getDataSuccess or getDataFail. On success,
 * plan_type picks whether the item list ("1") or a single image ("2") is visible. The image URL is
 * kept so a tap can open it full screen.
 */
package com.meltenex.pkdg.ui.week_plan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.week_plan.WeekPlanBean;
import com.meltenex.pkdg.bean.result.week_plan.WeekPlanDataBean;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.week_plan.adapter.WeekPlanAdapter;
import com.meltenex.pkdg.ui.week_plan.pv.presenter.WeekPlanPresenter;
import com.meltenex.pkdg.ui.week_plan.pv.view.WeekPlanView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.imageopen.ImageOpenActivity;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the MVP base class which presenter to create for this fragment; getPresenter returns it.
 */
@CreatePresenter(presenter = {WeekPlanPresenter.class})
public class WeekPlanFragment extends BaseMvpFragment<WeekPlanPresenter> implements WeekPlanView {

    @BindView(R.id.iv_week_plan)
    ImageView mImageView;
    @BindView(R.id.rv_week_plan)
    RecyclerView mRecyclerView;
    @BindView(R.id.sfl_week_plan)
    StatefulLayout mStatefulLayout;

    private List<WeekPlanDataBean> mList = new ArrayList<>();
    private WeekPlanAdapter mAdapter;
    private WeekPlanPresenter mWeekPlanPresenter;
    private String plan_img;

    // Passes the type through fragment arguments rather than a constructor, so it is restored with
    // the fragment.
    public static WeekPlanFragment getInstance(String intentType) {
        WeekPlanFragment fragment = new WeekPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_type", intentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        mWeekPlanPresenter = getPresenter();
        // The loading state stays until one of the two callbacks calls showStateLayout.
        mStatefulLayout.showLoading();
        getArguments().getString("intent_type", "");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds mList itself, so later clear/addAll plus notify updates the rows.
        mAdapter = new WeekPlanAdapter(R.layout.week_plan_item, mList);
        mRecyclerView.setAdapter(mAdapter);
        mWeekPlanPresenter.getPlan();
    }

    @Override
    public void getDataSuccess(WeekPlanBean bean) {
        // Content counts as present if there is an image or at least one row. For example,
        // plan_type "2" with an image and no rows hides the list and shows the image.
        if (StringUtils.isNotBlank(bean.getPlan_image()) || bean.getPlan_data().size() > 0) {
            mList.clear();
            mList.addAll(bean.getPlan_data());
            // Fields can be null here because unbind clears them, and a callback may arrive after
            // that.
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
            if (mRecyclerView != null)
                mRecyclerView.setVisibility("1".equals(bean.getPlan_type()) ? View.VISIBLE : View.GONE);
            if (mImageView != null) {
                mImageView.setVisibility("2".equals(bean.getPlan_type()) ? View.VISIBLE : View.GONE);
                // Saved for viewOnclick, which opens this image.
                plan_img = bean.getPlan_image();
                GlideUtil.showImgImageViewNotNull(getActivity(), bean.getPlan_image(), mImageView, R.mipmap.ic_v_default);
            }
            showStateLayout(true, "");
        } else {
            // The empty state covers both a blank image and zero rows.
            showStateLayout(false, "暂无月计划");
        }
    }

    @Override
    public void getDataFail(String message) {
        showStateLayout(false, message);
    }

    // Switches to content or to the empty view with a message, and does nothing once the layout is
    // unbound.
    private void showStateLayout(boolean isSucc, String message) {
        if (null != mStatefulLayout) {
            if (isSucc) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(message);
            }
        }

    }

    @OnClick({R.id.iv_week_plan})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.iv_week_plan:
                // A tap before an image has loaded, or with a blank one, is ignored.
                if (StringUtils.isBlank(plan_img))
                    return;
                startActivity(new Intent(getActivity(), ImageOpenActivity.class).putExtra("img", plan_img));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_week_plan;
    }
}
