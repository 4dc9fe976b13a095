/*
 * Shows every approver or copy recipient of one group in a five-column grid. When opened for
 * editing, it lets the user remove people, replace the list through StaffSelectActivity, and
 * return the result. The list arrives and leaves as a serializable extra. group_position is
 * carried through unchanged, so the caller knows which group the result belongs to. Removals and
 * picker results both change mList in place, and that is the list the adapter draws, so each
 * change is followed by notifyDataSetChanged.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.ApproverBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.ui.baby_attend.adapter.ApproverAdapter;
import com.meltenex.pkdg.ui.baby_attend.listener.ApproverAllListener;

import java.io.Serializable;
import java.util.List;

/**
 * 查看全部审批人/抄送人；可编辑（is_edit）时可删除、添加人员，确定后把人员列表和 group_position 返回
 */
public class ApproverAllActivity extends BaseMvpActivity implements ApproverAllListener {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.rv_approver_all)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_approver_all_bottom)
    View mLlBottom;

    private ApproverAdapter mAdapter;
    /**
     * Backing data of mAdapter, so it is changed in place and never replaced.
     */
    private List<ApproverBean> mList;
    private int mMaxNum;
    /**
     * -1 when the caller sent no group_position; it is returned as is.
     */
    private int mGroupPosition;

    @Override
    protected int getContentView() {
        return R.layout.activity_approver_all;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mTvTitle.setText("approver".equals(intent.getStringExtra("type")) ? "审批人" : "抄送人");
        mList = (List<ApproverBean>) intent.getSerializableExtra("list");
        boolean isEdit = intent.getBooleanExtra("is_edit", false);
        mMaxNum = intent.getIntExtra("max_num", 100);
        mGroupPosition = intent.getIntExtra("group_position", -1);
        //只读时不显示添加、确定
        mLlBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new ApproverAdapter(R.layout.approver_item, mList, isEdit);
        // Every child click here is a delete tap, because ApproverAdapter registers only
        // approver_item_del.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> delItem(position));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.common_back, R.id.tv_approver_all_add, R.id.tv_approver_all_submit})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.tv_approver_all_add:
                addItem();
                break;
            case R.id.tv_approver_all_submit:
                submitData();
                break;
        }
    }

    /**
     * 跳转人员选择界面，选择结果替换当前列表
     */
    @Override
    public void addItem() {
        Intent intent = new Intent(this, StaffSelectActivity.class);
        intent.putExtra("max_num", mMaxNum);
        intent.putExtra("list", (Serializable) mList);
        intent.putExtra("group_position", mGroupPosition);
        // Request code 123 must match the check in onActivityResult.
        startActivityForResult(intent, 123);
    }

    @Override
    public void delItem(int position) {
        // A position at or past the end removes nothing. With 3 people, position 3 is ignored,
        // though the grid is still refreshed.
        if (mList.size() > position) {
            mList.remove(position);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void submitData() {
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) mList);
        intent.putExtra("group_position", mGroupPosition);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            // The picker's list replaces the current one completely; the list sent to the picker
            // was its starting selection.
            mList.clear();
            mList.addAll((List<ApproverBean>) data.getSerializableExtra("list"));
            mAdapter.notifyDataSetChanged();
        }
    }
}
