/*
 * Runs the account-protection screen, which shows a list of removable devices and a protection
 * on/off status icon. init sets up the adapter over mList and requests the info. getInfoSuccess
 * refills mList in place and refreshes both the adapter and the stateful layout. Removing a device
 * or tapping the status icon shows a wait dialog and calls the presenter. operateSuccess then
 * reloads the info and shows the server message, while dialogErrorMsg shows an error tip.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.AccountProtectBean;
import com.meltenex.pkdg.bean.result.me.AccountProtectDeviceBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.me.adapter.AccountProtectDeviceAdapter;
import com.meltenex.pkdg.ui.me.pv.presenter.AccountProtectPresenter;
import com.meltenex.pkdg.ui.me.pv.view.AccountProtectView;
import com.meltenex.pkdg.util.dialog.v3.MessageDialog;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.base.VBaseDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDialogButtonClickListener;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 账号保护
 */
@CreatePresenter(presenter = AccountProtectPresenter.class)
public class AccountProtectActivity extends BaseMvpActivity<AccountProtectPresenter> implements AccountProtectView {

    @BindView(R.id.common_title)
    TextView mTvTitle;

    @BindView(R.id.rv_account_protect)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_account_protect_status)
    ImageView mIvStatus;

    @BindView(R.id.sfl_account_protect)
    StatefulLayout mStatefulLayout;

    private AccountProtectDeviceAdapter mAdapter;

    /**
     * This list is handed to the adapter once. It is later cleared and refilled in place, never
     * reassigned.
     */
    private List<AccountProtectDeviceBean> mList = new ArrayList<>();

    /**
     * Kept from getPresenter in init; init must run before any click or callback that uses it.
     */
    private AccountProtectPresenter mAccountProtectPresenter;

    @Override
    public void init() {
        mTvTitle.setText("账号保护");
        mAccountProtectPresenter = getPresenter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AccountProtectDeviceAdapter(R.layout.account_device_item, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAccountProtectPresenter.getInfo();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check skips a click whose position no longer lies inside mList, for
                // example after a reload shrank the list.
                if (mList.size() > position) {
                    // The device record's id is what delDevice receives, under the parameter name
                    // logId.
                    showDelMessageDialog(mList.get(position).getId());
                }
            }
        });
    }

    private void showDelMessageDialog(String logId) {
        MessageDialog.show(this, "提示", "确认移除该设备?", "确定", "取消")
                .setOnOkButtonClickListener(new VOnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(VBaseDialog baseDialog, View v) {
                        // The wait dialog opens before the request, and the result arrives later
                        // through operateSuccess or dialogErrorMsg.
                        WaitDialog.show(AccountProtectActivity.this, "正在请求...");
                        mAccountProtectPresenter.delDevice(logId);
                        return false;
                    }
                });
    }

    @Override
    public void getInfoSuccess(AccountProtectBean dataBean) {
        mList.clear();
        // Entries are copied into the existing list, so the adapter keeps working on the same
        // object it was given.
        mList.addAll(dataBean.getList());
        // Protection shows as on only when protect_status is exactly "1". Any other value, null
        // included, leaves the icon unselected.
        mIvStatus.setSelected("1".equals(dataBean.getProtect_status()));
        showStateLayout(true, "");
    }

    @Override
    public void getInfoFail(String msg) {
        showStateLayout(false, msg);
    }

    /**
     * Notifies the adapter first so rows match mList, then passes the success flag and message to
     * the stateful layout. Both are null-checked, so a callback arriving after the views were
     * cleared does nothing.
     */
    private void showStateLayout(boolean success, String msg) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mStatefulLayout != null) {
            mStatefulLayout.showStateLayout(success, msg);
        }
    }

    @Override
    public void operateSuccess(Response<Object> serverResponse) {
        // Reloads the device list and status after a successful operation, so the screen shows
        // server state rather than a local guess.
        mAccountProtectPresenter.getInfo();
        TipDialog.show(this, serverResponse.getMsg(), TipDialog.TYPE.SUCCESS);
    }

    /**
     * Only msg is shown; action and extra are ignored here.
     */
    @Override
    public void dialogErrorMsg(String msg, String action, String extra) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @OnClick({R.id.common_back, R.id.iv_account_protect_status})
    public void viewOnclick(View v) {
        // Clicks arrive here both through @OnClick and through the binding class's debouncing
        // listeners for the same two ids.
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.iv_account_protect_status:
                // mIvStatus is not toggled here; its selected state changes only when
                // getInfoSuccess applies the server's value.
                WaitDialog.show(this, "正在请求...");
                mAccountProtectPresenter.updateStatus();
                break;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_account_protect;
    }
}
