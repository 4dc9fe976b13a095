/*
 * Lists charges and opens one of them for detail. init puts the state layout into loading, builds
 * the adapter over mList and hooks row clicks. onResume asks the presenter for the list, and
 * getListSuccess or getListFail then reports the outcome to the state layout through
 * showStateLayout. Tapping a row passes that row's id as the "c_id" extra to
 * BabyChargeInfoActivity, and the right title view opens BabyChargeRecordActivity.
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
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_charge.adapter.BabyChargeAdapter;
import com.meltenex.pkdg.ui.baby_charge.pv.presenter.BabyChargePresenter;
import com.meltenex.pkdg.ui.baby_charge.pv.view.BabyChargeView;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费管理
 */
@CreatePresenter(presenter = BabyChargePresenter.class)
public class BabyChargeActivity extends BaseMvpActivity<BabyChargePresenter> implements BabyChargeView {


    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right)
    TextView mTvRight;
    @BindView(R.id.rv_common_state)
    RecyclerView mRecyclerView;
    @BindView(R.id.sfl_common_state)
    StatefulLayout mStatefulLayout;

    /**
     * Rows shown on screen; the adapter is built over this list in init, and getListSuccess
     * refills it in place instead of reassigning it.
     */
    private List<BabyChargeBean> mList = new ArrayList<>();
    private BabyChargeAdapter mAdapter;
    /**
     * Set only in init and null before that, which is what onResume checks for.
     */
    private BabyChargePresenter mBabyChargePresenter;


    //刷新缴费列表
    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, so the list reloads each time the screen returns to the
        // foreground, such as coming back from the detail or record screen; the fetch is skipped
        // while the presenter field is still null.
        if (mBabyChargePresenter != null) {
            mBabyChargePresenter.getList();
        }
    }

    @Override
    public void init() {
        // The loading state stays up until a list callback reaches showStateLayout.
        mStatefulLayout.showLoading();

        mBabyChargePresenter = getPresenter();

        mTvTitle.setText(getIntent().getStringExtra("title"));
        mTvRight.setText("缴费记录");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new BabyChargeAdapter(R.layout.baby_charge_item, mList);
        //缺省图
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_empty_view, null));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position past the current list end, for example position 4 after a
                // refill has left only 3 rows.
                if (mList.size() > position) {
                    Intent intent = new Intent(BabyChargeActivity.this, BabyChargeInfoActivity.class);
                    // BabyChargeInfoActivity reads this "c_id" extra in its init and uses it both
                    // to load the charge and to pay it.
                    intent.putExtra("c_id", mList.get(position).getId());
                    startActivity(intent);

                }
            }
        });

    }

    @OnClick({R.id.common_back, R.id.common_right})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:
                //缴费记录
                startActivity(new Intent(this, BabyChargeRecordActivity.class));

                break;
            default:
                break;
        }

    }


    @Override
    public void getListSuccess(List<BabyChargeBean> list) {
        if (null == mList) {
            return;
        }
        // Clears before adding, so repeated resumes replace the rows instead of piling up
        // duplicates; the incoming list must be non-null, since ArrayList.addAll throws on null.
        mList.clear();
        mList.addAll(list);

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        showStateLayout(true, "");
    }

    @Override
    public void getListFail(String message) {
        showStateLayout(false, message);
    }

    private void showStateLayout(boolean isContent, String message) {
        // unbind() in the binding class sets mStatefulLayout to null, so this check makes a
        // callback that arrives afterwards do nothing instead of throwing.
        if (mStatefulLayout != null) {
            mStatefulLayout.showStateLayout(isContent, message);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.common_state_rv_title;
    }
}
