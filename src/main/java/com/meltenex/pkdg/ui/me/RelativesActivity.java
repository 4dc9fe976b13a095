/*
 * Shows the user's relatives group as two lists: the current members, and the relation entries
 * that each open an invite choice. The presenter loads both lists together. init wires the views
 * and adapters and shows the loading state. Once the presenter is stored, every onResume asks it
 * for data, and the answer arrives in getDataSuccess or dialogErrorMsg, which both end in
 * showStateLayout. Tapping a member row's child view asks to confirm a delete by id, and a
 * successful delete triggers a new fetch. Tapping a relation row's child view opens a bottom sheet
 * that starts one of two invite screens with that relation type.
 */
package com.meltenex.pkdg.ui.me;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.display.DensityUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.RelativesBean;
import com.meltenex.pkdg.bean.result.me.RelativesListBean;
import com.meltenex.pkdg.bean.result.me.RelativesRelationBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.me.adapter.RelativeListAdapter;
import com.meltenex.pkdg.ui.me.adapter.RelativesRelationAdapter;
import com.meltenex.pkdg.ui.me.pv.presenter.RelativesPresenter;
import com.meltenex.pkdg.ui.me.pv.view.RelativesView;
import com.meltenex.pkdg.util.dialog.v3.MessageDialog;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;
import com.meltenex.pkdg.util.dialog.yc.fragment.BaseDialogFragment;
import com.meltenex.pkdg.util.dialog.yc.fragment.BottomDialogFragment;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.rhelper.RLinearLayout;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter type named here matches the generic parameter of the base class, so getPresenter
 * in init yields a RelativesPresenter.
 */
@CreatePresenter(presenter = RelativesPresenter.class)
public class RelativesActivity extends BaseMvpActivity<RelativesPresenter>
        implements RelativesView {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.rv_relatives)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_relatives_relation)
    RecyclerView mRvRelation;
    @BindView(R.id.sfl_relatives)
    StatefulLayout mStatefulLayout;

    private RelativeListAdapter mAdapter;
    /**
     * Member rows, refilled in place on each load; the delete click reads an entry by adapter
     * position, so this list must stay in the same order as the rows shown.
     */
    private List<RelativesListBean> mList = new ArrayList<>();
    private RelativesRelationAdapter mAdapterRelation;
    /**
     * Relation entries from the same response, refilled alongside mList; the invite click reads
     * the relation string from it by position.
     */
    private List<RelativesRelationBean> mListRelation = new ArrayList<>();
    /**
     * Null until init stores it, which is why onResume checks it before fetching.
     */
    private RelativesPresenter mRelativesPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_relatives;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once init has stored the presenter, the fetch runs on every resume, so coming back from
        // an invite screen or a delete reloads both lists; without the check, a resume before init
        // would dereference null.
        if (mRelativesPresenter != null) {
            mRelativesPresenter.getInfo();
        }
    }

    /**
     * The loading view stays until the first answer reaches showStateLayout, which swaps it for
     * the content or the empty view.
     */
    @Override
    public void init() {
        //三种状态，现在展示加载状态
        mStatefulLayout.showLoading();

        //获取Presenter
        mRelativesPresenter = getPresenter();

        mTvTitle.setText("亲友团");

        //亲友团列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each list gets its own row layout and vertical layout manager; both adapters are created
        // once here and are later only notified, by showStateLayout.
        mAdapter = new RelativeListAdapter(R.layout.relative_list_item, mList);
        mRecyclerView.setAdapter(mAdapter);

        //亲友团列表关系
        mRvRelation.setLayoutManager(new LinearLayoutManager(this));
        mAdapterRelation = new RelativesRelationAdapter(R.layout.relative_relation_item, mListRelation);
        mRvRelation.setAdapter(mAdapterRelation);

        //设置列表Item子控件点击监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check drops a click whose position no longer falls inside mList, for
                // example after a reload shortened it; a valid row passes its id to the delete
                // confirmation.
                if (mList.size() > position) {
                    showDelMessageDialog(mList.get(position).getId());
                }
            }
        });

        //设置关系列表Item子控件点击监听
        mAdapterRelation.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same bound check for the relation list; the chosen entry's relation string
                // travels through the invite sheet to whichever invite screen is picked.
                if (mListRelation.size() > position) {
                    showInviteDialog(mListRelation.get(position).getRelation());
                }
            }
        });
    }

    /**
     * 显示删除提示对话框
     *
     * @param id
     */
    private void showDelMessageDialog(final String id) {
        // Asks for confirmation before deleting by id. The list is not changed here;
        // delRelativeSuccess reloads it from the server.
        MessageDialog.show(this, "提示", "提示是否确定删除", "确定", "取消")
                .setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(VBaseDialog dialog, View v) {
                        //删除消息
                        mRelativesPresenter.delRelative(id);
                        return false;
                    }
                });
    }

    /**
     * 获取亲友团数据成功
     *
     * @param mResult
     */
    @Override
    public void getDataSuccess(RelativesBean mResult) {
        // Both lists are cleared before refilling, so a reload replaces rather than appends; a
        // response with 3 members and 2 relations leaves exactly 3 and 2 rows, even if the
        // previous load had more.
        mList.clear();
        mListRelation.clear();
        mList.addAll(mResult.getList());
        mListRelation.addAll(mResult.getRelation());

        // An empty string is passed because the message is only used on the failure path.
        showStateLayout(true, "");
    }

    /**
     * 删除亲友团信息成功
     *
     * @param response
     */
    @Override
    public void delRelativeSuccess(Response<Object> response) {
        // The response is only logged; nothing in it is used to change the lists.
        Log.e("response", "" + response.toString());
        //重新获取列表数据
        mRelativesPresenter.getInfo();
    }

    /**
     * 失败
     *
     * @param msg
     * @param action
     * @param extra
     */
    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        // Any failure the presenter reports, whatever request it came from, replaces the screen
        // with the empty view showing msg; action and extra are not used.
        showStateLayout(false, msg);
    }

    /**
     * 要展示的StateLayout状态
     *
     * @param state
     * @param empty
     */
    private void showStateLayout(boolean state, String empty) {
        // Both adapters are notified on success and on failure alike, so after a failed reload the
        // rows still hold the previous data behind the empty view. The null checks cover a call
        // that arrives before init created the adapters.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        if (mAdapterRelation != null) {
            mAdapterRelation.notifyDataSetChanged();
        }
        if (mStatefulLayout != null) {
            if (state) {
                //展示成功页面
                mStatefulLayout.showContent();
            } else {
                //展示失败页面
                mStatefulLayout.showEmpty(empty);
            }

        }
    }

    /**
     * 展示邀请BottomDialog
     *
     * @param relation_type
     */
    private void showInviteDialog(final String relation_type) {
        // A new sheet is built on each tap, anchored at the bottom; its view listener receives the
        // inflated invite layout in bindView.
        BottomDialogFragment inviteDialog = new BottomDialogFragment(BaseDialogFragment.Local.BOTTOM);
        inviteDialog.setFragmentManager(getSupportFragmentManager());
        inviteDialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                TextView cancelView = v.findViewById(R.id.invite_relatives_dialog_cancel);
                RLinearLayout wChatLayout = v.findViewById(R.id.invite_relatives_dialog_w_chat);
                RLinearLayout phoneLayout = v.findViewById(R.id.invite_relatives_dialog_phone);
                // All three actions dismiss the sheet first. The two invite actions then start
                // their screen with the same relation_type extra, which RelativesPhoneActivity
                // reads back in its init.
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (inviteDialog != null) {
                            inviteDialog.dismissDialogFragment();
                        }
                    }
                });

                phoneLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (inviteDialog != null) {
                            inviteDialog.dismissDialogFragment();
                        }
                        Intent inviteIntent = new Intent(RelativesActivity.this, RelativesPhoneActivity.class);
                        inviteIntent.putExtra("relation_type", relation_type);
                        startActivity(inviteIntent);
                    }
                });

                wChatLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (inviteDialog != null) {
                            inviteDialog.dismissDialogFragment();
                        }
                        Intent inviteWIntent = new Intent(RelativesActivity.this, RelativesWPhoneActivity.class);
                        inviteWIntent.putExtra("relation_type", relation_type);
                        startActivity(inviteWIntent);
                    }
                });
            }
        });
        inviteDialog.setLayoutRes(R.layout.invite_relatives_dialog);
        // Half-dimmed background, closes on an outside tap, full screen width and a third of the
        // screen height: on a 1080 by 1920 px screen the sheet is 1080 by 640 px.
        inviteDialog.setDimAmount(0.5f)
                .setTag("InviteBottomDialog")
                .setCancelOutside(true)
                .setWidth(DensityUtils.getScreenWidth())
                .setHeight(DensityUtils.getScreenHeight() / 3)
                .show();
    }

    // --------------------------------------点击事件----------------------------------------

    @OnClick({R.id.common_back})
    public void viewOnclick(View view) {
        // Only the title bar's back button is routed here, and it simply finishes the screen.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            default:
                break;
        }
    }


}
