/*
 * Lists the babies passed in by the caller. On a tap, it saves the chosen one as the current baby
 * and closes.
 */
package com.meltenex.pkdg.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.login.LoginBabyBean;
import com.meltenex.pkdg.common.UserManager;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.ui.home.adapter.HomeBabySelectAdapter;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换宝贝：列表来自 HomeFragment 的 "baby_list"；选中的宝贝存为当前宝贝（其 babyToken 随后的请求都会带上），
 * 返回首页后 onResume 按新宝贝刷新
 */
public class HomeBabySelectActivity extends BaseMvpActivity {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.rv_home_baby_select)
    RecyclerView mRecyclerView;

    /**
     * Filled once from the extra; the adapter draws this same list.
     */
    private List<LoginBabyBean> mList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_home_baby_select;
    }

    @Override
    public void init() {
        mTvTitle.setText("切换宝贝");
        // The caller must send baby_list, since addAll needs a non-null list.
        mList.addAll((List<LoginBabyBean>) getIntent().getSerializableExtra("baby_list"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        HomeBabySelectAdapter adapter = new HomeBabySelectAdapter(R.layout.home_baby_select_item, mList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is saved before finish, so the previous screen already sees the new
                // baby when it resumes. Nothing is returned as an activity result.
                UserManager.saveBaByInfo(mList.get(position));
                finish();
            }
        });
    }

    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        // viewOnclick is bound only to common_back, so this check always passes for the current
        // bindings.
        if (view.getId() == R.id.common_back) {
            finish();
        }
    }
}
