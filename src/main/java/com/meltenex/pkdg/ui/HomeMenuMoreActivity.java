/*
 * Shows every home menu entry in a five-column grid and opens the screen that matches a tapped
 * entry's template id. init shows the loading state, wires the adapter to mList and asks the
 * presenter for the menu. The presenter's success or failure callback refills or clears mList and
 * switches the state layout, and a tap looks up the entry by position and starts the matching
 * activity with its title.
 */
package com.meltenex.pkdg.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.home.HomeMenuBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_album.BabyAlbumActivity;
import com.meltenex.pkdg.ui.baby_attend.BabyAttendActivity;
import com.meltenex.pkdg.ui.baby_charge.BabyChargeActivity;
import com.meltenex.pkdg.ui.baby_charge.BabyMonitorActivity;
import com.meltenex.pkdg.ui.baby_deliver.BabyDeliverActivity;
import com.meltenex.pkdg.ui.baby_exam.BabyExamActivity;
import com.meltenex.pkdg.ui.baby_recipes.BabyRecipesActivity;
import com.meltenex.pkdg.ui.campus_news.CampusNewsActivity;
import com.meltenex.pkdg.ui.common_web.CommonWebActivity;
import com.meltenex.pkdg.ui.home.adapter.HomeMenuAdapter;
import com.meltenex.pkdg.ui.home.pv.presenter.HomeMenuMorePresenter;
import com.meltenex.pkdg.ui.home.pv.view.HomeMenuMoreView;
import com.meltenex.pkdg.ui.news.ContactActivity;
import com.meltenex.pkdg.ui.week_plan.WeekPlanActivity;
import com.meltenex.pkdg.ui.work.BabyWorkActivity;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = HomeMenuMorePresenter.class)
public class HomeMenuMoreActivity extends BaseMvpActivity<HomeMenuMorePresenter> implements HomeMenuMoreView {

    @BindView(R.id.sfl_common_state)
    StatefulLayout mStatefulLayout;
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.rv_common_state)
    RecyclerView mRecyclerView;

    private HomeMenuAdapter mAdapter;
    private HomeMenuMorePresenter mHomeMenuMorePresenter;
    /**
     * Shared with the adapter, which is given this same list, so the callbacks change it in place
     * and then notify the adapter.
     */
    private List<HomeMenuBean> mList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.common_state_rv_title;
    }

    @Override
    public void init() {
        // The loading state stays until getMenuSuccess or getMenuFail calls showStateLayout.
        mStatefulLayout.showLoading();
        mHomeMenuMorePresenter = getPresenter();
        mTvTitle.setText("全部功能");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new HomeMenuAdapter(R.layout.home_menu_item, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position check skips taps whose index is beyond the current list, for
                // example after a failed load has cleared it.
                if (mList.size() > position) {
                    jumpActivityByMenu(mList.get(position));
                }
            }
        });
        mHomeMenuMorePresenter.getMenu();
    }

    /**
     * Compares template_id with fixed id strings; an id with no match, or a match that sets no
     * intent, leaves intent null so nothing starts. Each started screen gets the entry's title as
     * the title extra.
     */
    private void jumpActivityByMenu(HomeMenuBean bean) {
        Intent intent = null;
        String template_id = bean.getTemplate_id();
        if ("39".equals(template_id)) {// 学生签到
            intent = new Intent(HomeMenuMoreActivity.this, BabyAttendActivity.class);
        } else if ("40".equals(template_id)) {//学生收费
            intent = new Intent(HomeMenuMoreActivity.this, BabyChargeActivity.class);
        } else if ("41".equals(template_id)) {//招生网站
            // The web entry builds its URL from the school id stored in shared preferences, which
            // becomes empty when none is stored, and passes share extras with type 1 and an empty
            // value.
            intent = new Intent(HomeMenuMoreActivity.this, CommonWebActivity.class);
            String templeteUrl = "http://school.example/web/#/website?school=" + SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "baby_school_id", "");
            intent.putExtra("web_url", templeteUrl);
            intent.putExtra("share_type", "1");
            intent.putExtra("share_value", "");
        } else if ("42".equals(template_id)) {//周计划
            intent = new Intent(HomeMenuMoreActivity.this, WeekPlanActivity.class);
        } else if ("43".equals(template_id)) {//班级监控
            intent = new Intent(HomeMenuMoreActivity.this, BabyMonitorActivity.class);
        } else if ("52".equals(template_id)) {//校园新闻
            intent = new Intent(HomeMenuMoreActivity.this, CampusNewsActivity.class);
        } else if ("53".equals(template_id)) {//学校作息
            intent = new Intent(HomeMenuMoreActivity.this, BabyWorkActivity.class);
        } else if ("54".equals(template_id)) {//食谱
            intent = new Intent(HomeMenuMoreActivity.this, BabyRecipesActivity.class);
        } else if ("55".equals(template_id)) {//宝贝相册
            intent = new Intent(HomeMenuMoreActivity.this, BabyAlbumActivity.class);
        } else if ("56".equals(template_id)) {
            //无对应页面
        } else if ("57".equals(template_id)) {//宝宝投递
            intent = new Intent(HomeMenuMoreActivity.this, BabyDeliverActivity.class);
        } else if ("58".equals(template_id)) {//测一测
            intent = new Intent(HomeMenuMoreActivity.this, BabyExamActivity.class);
        } else if ("72".equals(template_id)) {//园所联系
            intent = new Intent(HomeMenuMoreActivity.this, ContactActivity.class);
        }
        if (intent != null) {
            intent.putExtra("title", bean.getTitle());
            startActivity(intent);
        }
    }

    /**
     * Replaces the whole list, so a repeated load does not duplicate entries.
     */
    @Override
    public void getMenuSuccess(List<HomeMenuBean> list) {
        mList.clear();
        mList.addAll(list);
        showStateLayout(true, "");
    }

    /**
     * Clears the list so old entries disappear when a reload fails, and passes msg to the failed
     * state.
     */
    @Override
    public void getMenuFail(String msg) {
        mList.clear();
        showStateLayout(false, msg);
    }

    /**
     * Notifies the adapter before switching state, and checks both for null so a call is ignored
     * when the adapter or layout is not set.
     */
    private void showStateLayout(boolean success, String msg) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mStatefulLayout != null) {
            mStatefulLayout.showStateLayout(success, msg);
        }
    }

    /**
     * The only bound click is the title bar's back button, which closes the screen.
     */
    @OnClick({R.id.common_back})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            default:
                break;
        }
    }
}
