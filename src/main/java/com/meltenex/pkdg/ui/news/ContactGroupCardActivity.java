/*
 * Group card screen. It shows a group's name and its members in a six-column grid, loaded by the
 * group id from the "chat_group_id" extra. The presenter answers through the ContactGroupCardView
 * callbacks: info success or failure, leave success, member-added success and error tips. The
 * right title button opens the report screen. The leave button asks for confirmation before
 * requesting logoutGroupChat; on success it finishes the open conversation screen and then this
 * one.
 */
package com.meltenex.pkdg.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.news.NewsGroupChatBean;
import com.meltenex.pkdg.bean.result.news.NewsUserBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.news.adapter.ContactGroupUserAdapter;
import com.meltenex.pkdg.ui.news.pv.presenter.ContactGroupCardPresenter;
import com.meltenex.pkdg.ui.news.pv.view.ContactGroupCardView;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.meltenex.pkdg.util.dialog.v3.MessageDialog;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;
import com.meltenex.pkdg.widget.rhelper.RTextView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = ContactGroupCardPresenter.class)
public class ContactGroupCardActivity extends BaseMvpActivity<ContactGroupCardPresenter> implements ContactGroupCardView {

    @BindView(R.id.common_title)
    TextView mTvTitle;

    @BindView(R.id.common_right)
    TextView mTvRight;

    @BindView(R.id.tv_group_chat_card_info_name)
    TextView mTvGroupName;

    @BindView(R.id.rv_group_chat_card_info)
    RecyclerView mRecyclerView;

    @BindView(R.id.sfl_group_chat_card_info)
    StatefulLayout mStatefulLayout;

    @BindView(R.id.rtv_group_chat_card_info_logout)
    RTextView mTvLogoutGroup;

    private ContactGroupCardPresenter mContactGroupCardPresenter;
    private ContactGroupUserAdapter mAdapter;
    private List<NewsUserBean> mList = new ArrayList<>();
    /**
     * Read once in init and reused for the refresh after a member is added and for leaving the
     * group. It is null when the extra is missing.
     */
    private String mChat_group_id;

    @Override
    protected int getContentView() {
        return R.layout.activity_group_chat_card_info;
    }

    @Override
    public void init() {
        mStatefulLayout.showLoading();
        mContactGroupCardPresenter = getPresenter();
        mTvTitle.setText("群名片");
        mTvRight.setText("举报");
        // Six members per row; the adapter inflates one news_group_chat_user_item per member.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        mAdapter = new ContactGroupUserAdapter(R.layout.news_group_chat_user_item, mList);
        mRecyclerView.setAdapter(mAdapter);
        mChat_group_id = getIntent().getStringExtra("chat_group_id");
        mContactGroupCardPresenter.getGroupInfo(mChat_group_id);
    }

    @Override
    public void getInfoSuccess(NewsGroupChatBean bean) {
        // The old members are cleared before the new ones are added, and the adapter is refreshed
        // afterwards in showStateLayout.
        mList.clear();
        mTvGroupName.setText(bean.getGroup_name());
        mList.addAll(bean.getUser_list());
        showStateLayout(true, "");
    }

    @Override
    public void getInfoFail(String msg) {
        showStateLayout(false, msg);
    }

    @Override
    public void logoutSuccess(Response<Object> objectResponse) {
        // Closes the ConversationActivity held by the app's activity manager, so going back does
        // not land in the chat of the group just left. This screen finishes only when the success
        // tip is dismissed.
        AppAppActivityUtils.getManager().finishActivity(ConversationActivity.class);
        TipDialog.show(this, objectResponse.getMsg(), TipDialog.TYPE.SUCCESS).setOnDismissListener(new VOnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    @Override
    public void addMemberSuccess(Response<Object> objectResponse) {
        // Re-requests the group info so the grid shows the new member; the fresh data arrives
        // again through getInfoSuccess.
        mContactGroupCardPresenter.getGroupInfo(mChat_group_id);
        TipDialog.show(this, objectResponse.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        // action and extra are ignored; only the message is shown.
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    /**
     * Unlike the address book screen, success always shows content, even when the member list is
     * empty. Failure shows the message in the empty state.
     */
    private void showStateLayout(boolean isSuccess, String msg) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mStatefulLayout != null) {
            if (isSuccess) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(msg);
            }
        }
    }

    @OnClick({
            R.id.common_back,
            R.id.common_right,
            R.id.rtv_group_chat_card_info_logout,})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back: {
                finish();
                break;
            }
            case R.id.common_right: {
                // Opens the report screen with no extras; it does not receive the group id.
                Intent intent = new Intent(this, ChatReportActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rtv_group_chat_card_info_logout: {
                // Leaving always goes through a confirmation dialog; no request is made until the
                // user confirms.
                showMessageDialog("logout");
                break;
            }
            default:
                break;
        }
    }

    /**
     * On confirm, a wait dialog is shown and the presenter is asked to leave the group in
     * mChat_group_id. The OK listener returns false for the dialog's own handling. The outcome
     * comes back through logoutSuccess or dialogErrorMsg.
     */
    private void showMessageDialog(String type) {
        MessageDialog.show(this, "提示", "是否确定退出", "确定", "取消").setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
            @Override
            public boolean onClick(VBaseDialog baseDialog, View v) {
                WaitDialog.show(ContactGroupCardActivity.this, "正在请求...");
                mContactGroupCardPresenter.logoutGroupChat(mChat_group_id);
                return false;
            }
        });
    }
}
