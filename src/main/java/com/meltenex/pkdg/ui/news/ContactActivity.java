/*
 * Address book screen. init shows the loading state, wires a grouped adapter over mList and asks
 * the presenter for data. The ContactView callbacks getSuccess and getFail refill or keep mList,
 * refresh the adapter and switch the stateful layout between content, empty and message states.
 * Tapping a child row opens a RongIM group chat when its group's type is "group"; any other row
 * opens ContactInfoActivity for that person.
 */
package com.meltenex.pkdg.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.news.ContactClassBean;
import com.meltenex.pkdg.bean.result.news.ContactTypeBean;
import com.meltenex.pkdg.bean.result.news.ContactUserBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.news.adapter.ContactAdapter;
import com.meltenex.pkdg.ui.news.pv.presenter.ContactPresenter;
import com.meltenex.pkdg.ui.news.pv.view.ContactView;
import com.meltenex.pkdg.widget.groupadapter.GroupedRecyclerViewAdapter;
import com.meltenex.pkdg.widget.groupadapter.holder.BaseViewHolder;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
@CreatePresenter(presenter = ContactPresenter.class)
public class ContactActivity extends BaseMvpActivity<ContactPresenter> implements ContactView {

    @BindView(R.id.common_title)
    TextView mTvTitle;

    @BindView(R.id.rv_common_state)
    RecyclerView mRecyclerView;

    @BindView(R.id.sfl_common_state)
    StatefulLayout mStatefulLayout;

    private ContactAdapter mAdapter;
    /**
     * The same list object is handed to the adapter in init, and getSuccess refills it in place
     * with clear and addAll rather than reassigning it.
     */
    private List<ContactTypeBean> mList = new ArrayList<>();
    private ContactPresenter mContactPresenter;

    @Override
    protected int getContentView() {
        return R.layout.common_state_rv_title;
    }

    @Override
    public void init() {
        // Loading stays visible until getSuccess or getFail switches the layout in
        // showStateLayout.
        mStatefulLayout.showLoading();
        mTvTitle.setText("通讯录");
        mContactPresenter = getPresenter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Both indexes are checked against the current data before use, so a click on a
                // position that is no longer present is ignored. For example, with 2 groups a
                // groupPosition of 2 does nothing.
                if (mList.size() > groupPosition && mList.get(groupPosition).getList().size() > childPosition) {
                    ContactTypeBean bean = mList.get(groupPosition);
                    ContactUserBean userBean = bean.getList().get(childPosition);
                    // The literal is compared first, so a null type falls to the else branch.
                    // Group rows use the child's id as the conversation target and its nick name
                    // as the title.
                    if ("group".equals(bean.getType())) {
                        RongIM.getInstance().startConversation(ContactActivity.this, Conversation.ConversationType.GROUP, userBean.getId(), userBean.getNick_name());
                    } else {
                        Intent intent = new Intent(ContactActivity.this, ContactInfoActivity.class);
                        // "type" and "info_id" are the keys ContactInfoActivity.init reads to
                        // request the contact.
                        intent.putExtra("type", userBean.getUser_type());
                        intent.putExtra("info_id", userBean.getId());
                        ContactActivity.this.startActivity(intent);
                    }
                }
            }
        });
        mContactPresenter.getData();
    }

    @Override
    public void getSuccess(ContactClassBean bean) {
        // Replaces the whole list with the response and sets the title from the class name,
        // overwriting the default title set in init.
        mList.clear();
        mList.addAll(bean.getList());
        mTvTitle.setText(bean.getClass_name());
        showStateLayout(true, "");
    }

    @Override
    public void getFail(String msg) {
        showStateLayout(false, msg);
    }

    /**
     * The adapter is refreshed before the state switch. On success an empty list shows the empty
     * state with its own text. On failure the presenter's message is shown in the empty state,
     * whatever the list holds.
     */
    private void showStateLayout(boolean isSuccess, String msg) {
        if (mList == null) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mStatefulLayout != null) {
            if (isSuccess) {
                if (mList.size() > 0) {
                    mStatefulLayout.showContent();
                } else {
                    mStatefulLayout.showEmpty("暂无列表信息");
                }
            } else {
                mStatefulLayout.showEmpty(msg);
            }
        }
    }

    @OnClick({
            R.id.common_back,})
    public void viewOnclick(View view) {
        // Only the back button is bound to this handler; every other id falls through to default.
        switch (view.getId()) {
            case R.id.common_back: {
                finish();
                break;
            }
            default:
                break;
        }
    }
}
