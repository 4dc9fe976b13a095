/*
 * Shows today's viewing allowance and the end date of the video subscription, plus a list of
 * channels that is filled only when the status is "1". The presenter is asked for the info in init
 * and again on every onResume, and both requests end in getSuccess or getFail. getSuccess stores
 * the app key and access token that a row tap passes to MonitorPlayActivity together with that
 * row's URL and channel name. The submit button, and the button on the expired-status error, both
 * open MonitorPayActivity.
 */
package com.meltenex.pkdg.ui.baby_charge;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_charge.BabyMonitorBean;
import com.meltenex.pkdg.bean.result.baby_charge.BabyMonitorListBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_charge.adapter.BabyMonitorListAdapter;
import com.meltenex.pkdg.ui.baby_charge.pv.presenter.BabyMonitorPresenter;
import com.meltenex.pkdg.ui.baby_charge.pv.view.BabyMonitorView;
import com.meltenex.pkdg.ui.monitor.MonitorPlayActivity;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = BabyMonitorPresenter.class)
public class BabyMonitorActivity extends BaseMvpActivity<BabyMonitorPresenter> implements BabyMonitorView {
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.tv_baby_monitor_today_viewing_time)
    TextView mTvTodayViewingTime;
    @BindView(R.id.tv_baby_monitor_live_end_time)
    TextView mTvLiveEndTime;
    @BindView(R.id.rv_baby_monitor)
    RecyclerView mRecyclerView;
    @BindView(R.id.bt_baby_monitor_submit)
    RTextView mBtSubmit;
    @BindView(R.id.sfl_baby_monitor)
    StatefulLayout mStatefulLayout;
    /**
     * Shared with the adapter, so every change is made in place and followed by a notify.
     */
    private List<BabyMonitorListBean> mList = new ArrayList<>();
    private BabyMonitorListAdapter mAdapter;
    private BabyMonitorPresenter mBabyMonitorPresenter;
    /**
     * Set by getSuccess; rows only exist after a status "1" success, which sets these in the same
     * call, so a row tap never sees them unset.
     */
    private String mAppKey, mAccessToken;

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_monitor;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from MonitorPayActivity reads the
        // status again.
        if(mBabyMonitorPresenter != null){
            mBabyMonitorPresenter.getInfo();
        }
    }

    @Override
    public void init() {
        mBabyMonitorPresenter = getPresenter();
        // Stays in the loading state until getSuccess or getFail changes it.
        mStatefulLayout.showLoading();

        // The title comes from the caller through the "title" extra.
        mTvTitle.setText(getIntent().getStringExtra("title"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BabyMonitorListAdapter(R.layout.baby_monitor_item, mList);
        // The adapter shows this layout whenever mList is empty.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.baby_attend_empty, null));
        mRecyclerView.setAdapter(mAdapter);
        mBabyMonitorPresenter.getInfo();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position that is outside the current list.
                if(mList.size() > position){
                    BabyMonitorListBean bean = mList.get(position);
                    // Uses the key and token from the last success together with this row's URL
                    // and channel name.
                    MonitorPlayActivity.startPlayActivity(BabyMonitorActivity.this, mAppKey, mAccessToken, bean.getUrl(), bean.getChannel_name());
                }
            }
        });
    }

    @OnClick({R.id.common_back, R.id.bt_baby_monitor_submit})
    public void viewOnclick(View view){
        int id = view.getId();
        if(id == R.id.common_back){
            finish();
        }else if(id == R.id.bt_baby_monitor_submit){
            // The renewal screen is opened without extras.
            startActivity(new Intent(this, MonitorPayActivity.class));
        }
    }

    @Override
    public void getSuccess(BabyMonitorBean bean) {
        // The list is cleared and the adapter notified for every status, but only status "1"
        // adds rows.
        mList.clear();
        // Notifying right away removes the old rows even when the status below adds none.
        if(mAdapter != null) mAdapter.notifyDataSetChanged();
        // String concatenation shows a null value as "null" after the label.
        mTvTodayViewingTime.setText("今日可观看时间 : " + bean.getToday_viewing_time());
        mTvLiveEndTime.setText("视频VIP有效期截止 : " + bean.getLive_end_time());
        // Stored before the status is checked, so they are updated whatever the status turns out
        // to be.
        mAppKey = bean.getAppKey();
        mAccessToken = bean.getAccessToken();

        //2 过期，展示消息：视频权限已到期
        if("2".equals(bean.getStatus())){
            if(mStatefulLayout != null){
                // The error view has its own button, which opens the same renewal screen as the
                // submit button.
                mStatefulLayout.showError("视频权限已到期", R.mipmap.ic_stf_empty, "点击续费", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(BabyMonitorActivity.this, MonitorPayActivity.class));
                    }
                });
            }
        }else if("1".equals(bean.getStatus())){//1 正常
            if(mStatefulLayout != null){
                // Rows are added only while the state layout is bound, and they are notified
                // before the content is shown.
                mList.addAll(bean.getList());
                if(mAdapter != null) mAdapter.notifyDataSetChanged();
                mStatefulLayout.showContent();
            }
        }else{
            // Any other status, including null, lands here, because "1".equals(null) and
            // "2".equals(null) are false.
            if(mStatefulLayout != null) mStatefulLayout.showEmpty("暂无在线列表");
        }
    }

    @Override
    public void getFail(String msg) {
        // A failure changes only the state view; the rows, labels and stored key and token keep
        // their last values.
        if(mStatefulLayout != null) mStatefulLayout.showEmpty(msg);
    }
}
