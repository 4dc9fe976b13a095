/*
 * Shows a bottom-placed dialog fragment listing SingleSelectDataSet items, configured through
 * chained setters and opened with show() on the FragmentManager given to create. The setter values
 * are read in bindView, where they build a SingleSelectBottomAdapter. Tapping a row dismisses the
 * dialog and then passes the row position to a SingleSelectBottomDialogListener, while the close
 * icon only dismisses. The selected-id set is shared with the adapter by reference. Height, dim
 * amount and cancel-outside are written to the saved-state Bundle and read back in onCreate.
 */
package com.meltenex.pkdg.util.custom.select_dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xutil.display.ScreenUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.yc.fragment.BaseDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 *     desc   : 单选底部弹框
 * </pre>
 */
public class SingleSelectBottomDialog extends BaseDialogFragment {

    /* 弹框高度 */
    private int mHeight = super.getHeight();

    /* 透明度 */
    private float mDimAmount = super.getDimAmount();

    /* 点击外部区域是否关闭 */
    private boolean mIsCancelOutside = false;

    /* 弹框tag */
    private String mTag = super.getFragmentTag();

    /* fragment管理器 */
    private FragmentManager mFragmentManager;

    /* 集合 */
    private List<? extends SingleSelectDataSet> mList = new ArrayList<>();

    /* 是否显示向右按钮，true-显示，false-不显示 */
    private boolean mIsShowRight = false;

    /* 标题文字 默认请选择 */
    private String mSelectTitle = "请选择";

    /* 列表 */
    private RecyclerView mRecyclerView;

    /* 标题 */
    private TextView mTvTitle;

    /* 关闭按钮 */
    private ImageView mIvDel;

    /* 监听器 */
    private SingleSelectBottomDialogListener mSingleSelectBottomDialogListener;

    /* 选中项的唯一id集合，用于展示选中状态 */
    private Set<String> mSetItemOnlyId = new HashSet<>();

    /* 文字是否根据选择状态改变颜色 */
    private boolean mItemTxtIsChangeColor = false;

    /**
     * These are the Bundle keys for the only three values that onSaveInstanceState writes and
     * onCreate restores.
     */
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    /**
     * 生成
     *
     * @param fragmentManager
     * @return
     */
    public static SingleSelectBottomDialog create(FragmentManager fragmentManager) {
        // The stored manager is what show() uses later, so a dialog made with the plain
        // constructor needs setFragmentManager before show().
        SingleSelectBottomDialog dialog = new SingleSelectBottomDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * 设置fragment管理器
     *
     * @param fragmentManager
     */
    public SingleSelectBottomDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bottom placement is set on every creation, before the base class's onCreate runs.
        setLocal(BaseDialogFragment.Local.BOTTOM);
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the fragment is recreated, and the saved values
        // then replace whatever the setters or field defaults gave.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        mTvTitle = v.findViewById(R.id.single_select_bottom_rv_dialog_title);
        mIvDel = v.findViewById(R.id.single_select_bottom_rv_dialog_del);
        mRecyclerView = v.findViewById(R.id.single_select_bottom_rv_dialog_rv);
        // The list is forced to the full screen width and to fill its parent's height, using
        // LinearLayout params.
        mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),ViewGroup.LayoutParams.MATCH_PARENT));
        // LinearLayoutManager defaults to vertical, giving a single vertical column of rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        /* 设置标题 */
        if (StringUtils.isNotBlank(mSelectTitle)){
            mTvTitle.setText(mSelectTitle);
        }else {
            // A blank title falls back to the same default text the field starts with.
            mTvTitle.setText("请选择");
        }

        // The adapter is built from the field values at bind time, so setList, setIsShowRightNext,
        // setItemTxtIsChangeColor and setSetItemOnlyId must be called before the view is bound.
        // mSetItemOnlyId is passed by reference.
        SingleSelectBottomAdapter singleSelectBottomAdapter = new SingleSelectBottomAdapter(
                mList, getContext(), mIsShowRight, mItemTxtIsChangeColor , mSetItemOnlyId);

        /* 条目点击 */
        singleSelectBottomAdapter.setSingleSelectBottomAdapterListener(new SingleSelectBottomAdapterListener() {
            @Override
            public void itemClick(int position) {
                /* 关闭弹框 */
                dismissDialogFragment();

                // Dismissal happens before the listener is told, and the reported position indexes
                // the list given to setList.
                if (mSingleSelectBottomDialogListener != null){
                    mSingleSelectBottomDialogListener.singleSelectItem(position);
                }
            }
        });

        mRecyclerView.setAdapter(singleSelectBottomAdapter);

        mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses without calling the selection listener.
                dismissDialogFragment();
            }
        });
    }

    @Override
    protected boolean isCancel() {
        // This defaults to false, both from the field initializer and from getBoolean when the key
        // is absent on restore.
        return mIsCancelOutside;
    }


    /**
     * 设置点击外部是否关闭
     *
     * @param cancelOutside
     */
    public SingleSelectBottomDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    /**
     * 设置标签
     *
     * @param tag
     */
    public SingleSelectBottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    /**
     * 设置透明度
     *
     * @param dim
     */
    public SingleSelectBottomDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    /**
     * 设置高度
     *
     * @param height
     */
    public SingleSelectBottomDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    /**
     * 设置是否显示向右按钮，true-显示，false-不显示
     * @param isShowRight
     * @return
     */
    public SingleSelectBottomDialog setIsShowRightNext(boolean isShowRight){
        mIsShowRight = isShowRight;
        return this;
    }

    /**
     * 设置标题文字
     * @param selectTitle 标题文字 默认请选择
     * @return
     */
    public SingleSelectBottomDialog setSelectTitle(String selectTitle){
        this.mSelectTitle = selectTitle;
        return this;
    }

    /**
     * 接口
     * @param singleSelectBottomDialogListener 接口
     * @return
     */
    public SingleSelectBottomDialog setSingleSelectBottomDialogListener(SingleSelectBottomDialogListener singleSelectBottomDialogListener){
        this.mSingleSelectBottomDialogListener = singleSelectBottomDialogListener;
        return this;
    }

    /**
     * 设置列表数据，item需实现SingleSelectDataSet，不要传入null
     * @param list
     * @return
     */
    public SingleSelectBottomDialog setList(List<? extends SingleSelectDataSet> list){
        this.mList = list;
        return this;
    }

    /**
     * 设置选中项的唯一id，用于显示文字选中状态
     * @param onlyString 唯一id
     * @return
     */
    public SingleSelectBottomDialog setSetItemOnlyId(String onlyString){
        // Clearing first keeps at most one id in the set, which matches single selection. The
        // existing set is reused rather than replaced, so an adapter already holding it sees the
        // new id on its next bind. Example: with the set {"3"}, setSetItemOnlyId("5") leaves
        // {"5"}.
        if(mSetItemOnlyId != null){
            mSetItemOnlyId.clear();
        }else{
            mSetItemOnlyId = new HashSet<>();
        }
        mSetItemOnlyId.add(onlyString);
        return this;
    }

    /**
     * item文字是否根据选择结果显示选中状态
     * @param isChange 是否选中
     * @return
     */
    public SingleSelectBottomDialog setItemTxtIsChangeColor(boolean isChange){
        mItemTxtIsChangeColor = isChange;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.single_select_bottom_rv_dialog;
    }

    /**
     * These overrides return the fields. The fields start as the base class's own getter values,
     * captured when the dialog is constructed, and change only through the setters or on restore.
     */
    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    /**
     * 显示
     *
     * @return
     */
    public BaseDialogFragment show() {
        // Needs mFragmentManager from create or setFragmentManager. It returns this dialog so the
        // caller keeps a reference.
        show(mFragmentManager);
        return this;
    }

    /**
     * 关闭弹窗
     */
    public static void dismissDialogFragment() {
        // Static, so it can be called without holding a reference to a dialog instance.
        dismissDialog();
    }
}
