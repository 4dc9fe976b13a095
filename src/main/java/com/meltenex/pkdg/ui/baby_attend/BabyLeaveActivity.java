/*
 * Leave-request screen for a baby. It shows the name and photo stored in default shared
 * preferences and collects a start and end time, a leave type, a reason, up to three uploaded
 * pictures and an approval chain loaded from BabyLeavePresenter, then sends them all through
 * addLeave. The two presenters are fetched by index in the order @CreatePresenter lists them.
 * Approver groups are edited in StaffSelectActivity or ApproverAllActivity, both started with
 * request code 123, and onActivityResult writes the returned list back into the matching group.
 * Presenter callbacks such as uploadSuccess, leaveSuccess and getApprovalSuccess close the loop
 * and refresh the screen.
 */
package com.meltenex.pkdg.ui.baby_attend;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xutil.data.SPUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_attend.ApprovalProcessBean;
import com.meltenex.pkdg.bean.result.baby_attend.ApproverBean;
import com.meltenex.pkdg.common.adapter.PictureUploadAdapter;
import com.meltenex.pkdg.common.listener.PictureUploadListener;
import com.meltenex.pkdg.common.pv.presenter.PictureUploadPresenter;
import com.meltenex.pkdg.common.pv.view.PictureUploadView;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.baby_attend.adapter.ApprovalProcessAdapter;
import com.meltenex.pkdg.ui.baby_attend.listener.ApprovalListener;
import com.meltenex.pkdg.ui.baby_attend.pv.WorkApprovalUtils;
import com.meltenex.pkdg.ui.baby_attend.pv.presenter.BabyLeavePresenter;
import com.meltenex.pkdg.ui.baby_attend.pv.view.BabyLeaveView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.InputValidatorUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;
import com.meltenex.pkdg.widget.imagepicker.ImagePicker;
import com.meltenex.pkdg.widget.imagepicker.bean.MimeType;
import com.meltenex.pkdg.widget.imagepicker.data.OnImagePickCompleteStringuListener;
import com.meltenex.pkdg.widget.imagepicker.style.RedBookPresenter;
import com.meltenex.pkdg.widget.picker.custom.CommonDataSetBean;
import com.meltenex.pkdg.widget.picker.dataset.OptionDataSet;
import com.meltenex.pkdg.widget.picker.dialog.PickerDialog;
import com.meltenex.pkdg.widget.picker.picker.OptionPicker;
import com.meltenex.pkdg.widget.picker.picker.TimePicker;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.smartshow.SmartToast;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 请假界面
 */
@CreatePresenter(presenter = {BabyLeavePresenter.class, PictureUploadPresenter.class})
public class BabyLeaveActivity extends BaseMvpActivity implements BabyLeaveView, PictureUploadView {

    // This one pattern is used both to format picked dates and to parse them back for comparison,
    // so mStartTime and mEndTime must always hold strings in this exact form.
    private final DateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    private PictureUploadAdapter mAdapterPicture;
    private ApprovalProcessAdapter mAdapterApproval;

    private BabyLeavePresenter mBabyLeavePresenter;
    private PictureUploadPresenter mPictureUploadPresenter;

    /**
     * 请假类型
     */
    private List<CommonDataSetBean> mListType = new ArrayList<>();
    // mStartTime, mEndTime and mLeaveType are empty until the user picks a value; submitData
    // treats a blank value as not chosen.
    private String mStartTime = "";
    private String mEndTime = "";
    // Holds the type code ("1" or "2"), not the title shown in mTvType.
    private String mLeaveType = "";
    // Holds the picture addresses returned by uploads; the picture adapter and the image preview
    // read this same list, and itemAdd keeps it at three entries at most.
    private List<String> mListPicture = new ArrayList<>();
    // Shared by reference with mAdapterApproval, so refreshApprovalData clears and refills this
    // list instead of replacing it; a new list would not reach the adapter.
    private List<ApprovalProcessBean> mListApproval = new ArrayList<>();

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right)
    TextView mTvRight;
    @BindView(R.id.tv_baby_leave_baby_name)
    TextView mTvBabyName;
    @BindView(R.id.iv_baby_leave_baby_icon)
    ShapedImageView mIvBabyIcon;
    @BindView(R.id.tv_baby_leave_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_baby_leave_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_baby_leave_type)
    TextView mTvType;
    @BindView(R.id.et_leave_content)
    EditText mEtContent;
    @BindView(R.id.rv_baby_leave_picture)
    RecyclerView mRvPicture;
    @BindView(R.id.rv_baby_leave_approval)
    RecyclerView mRvApproval;


    @Override
    protected int getContentView() {
        return R.layout.activity_baby_leave;
    }

    @Override
    public void init() {
        // Index 0 is BabyLeavePresenter and index 1 is PictureUploadPresenter, following the order
        // in @CreatePresenter; reordering the annotation would swap them.
        mBabyLeavePresenter = getPresenterProviders().getPresenter(0);
        mPictureUploadPresenter = getPresenterProviders().getPresenter(1);

        mTvTitle.setText("请假");
        mTvRight.setText("历史记录");

        // Adapters are built before getApproval is called, so the approval result always has an
        // adapter to notify.
        initBabyInfo();
        initRvPicture();
        initRvApproval();

        // Each entry pairs a title with the code that is sent; picking 事假, for example, sets
        // mLeaveType to "2".
        mListType.add(new CommonDataSetBean("事假", "2"));
        mListType.add(new CommonDataSetBean("病假", "1"));

        // The result comes back in getApprovalSuccess or getApprovalFail, and both refill
        // mListApproval.
        mBabyLeavePresenter.getApproval();
    }

    private void initRvApproval() {
        mRvApproval.setLayoutManager(new LinearLayoutManager(this));
        mAdapterApproval = new ApprovalProcessAdapter(R.layout.approval_process_item, mListApproval);
        mAdapterApproval.setApprovalListener(new ApprovalListener() {
            @Override
            public void delItem(int groupPosition, int itemPosition) {
                // Positions are bounds-checked against the current lists before removal; the
                // adapter is notified whether or not anything was removed.
                if (mListApproval.size() > groupPosition && mListApproval.get(groupPosition).getList().size() > itemPosition) {
                    mListApproval.get(groupPosition).getList().remove(itemPosition);
                }
                mAdapterApproval.notifyDataSetChanged();
            }

            @Override
            public void clickAll(int groupPosition) {
                if (mListApproval.size() > groupPosition) {
                    ApprovalProcessBean approvalProcessBean = mListApproval.get(groupPosition);
                    // An approval_or_make value of "0" opens the full list as "approver"; any
                    // other value opens it as "make".
                    startShowApproverAllActivity(
                            StringUtils.equals("0", approvalProcessBean.getApproval_or_make()) ? "approver" : "make",
                            approvalProcessBean.isEdit(),
                            approvalProcessBean.getSelectMaxNum(),
                            groupPosition,
                            mListApproval.get(groupPosition).getList()
                    );
                }
            }

            @Override
            public void addItem(int groupPosition) {
                if (mListApproval.size() > groupPosition) {
                    // The group's current list and its selection limit are sent to the staff
                    // picker; the edited list comes back through onActivityResult.
                    startSelectLeader(
                            mListApproval.get(groupPosition).getList(),
                            mListApproval.get(groupPosition).getSelectMaxNum(),
                            groupPosition
                    );
                }
            }
        });
        mRvApproval.setAdapter(mAdapterApproval);
    }

    private void initRvPicture() {
        // Pictures are laid out three per row.
        mRvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapterPicture = new PictureUploadAdapter(mListPicture, this);
        mRvPicture.setAdapter(mAdapterPicture);

        mAdapterPicture.setPictureUploadListener(new PictureUploadListener() {
            @Override
            public void itemClick(int position) {
                if (mListPicture.size() > position) {
                    ImagePreview.getInstance()
                            .setContext(BabyLeaveActivity.this)
                            .setIndex(position)
                            .setImageList(mListPicture)
                            .setShowDownButton(false)
                            .setEnableDragClose(true)
                            .setShowCloseButton(true)
                            .start();
                }
            }

            @Override
            public void itemDel(int position) {
                if (mListPicture.size() > position) {
                    mListPicture.remove(position);
                }
                mAdapterPicture.notifyDataSetChanged();
            }

            @Override
            public void itemAdd() {
                // The picker is limited to the slots still free, so the total stays at three: with
                // one picture already uploaded, at most 3 - 1 = 2 more can be picked.
                if (3 > mListPicture.size()) {
                    selectPicture(3 - mListPicture.size());
                }
            }
        });
    }

    /**
     * 初始化宝宝信息
     */
    private void initBabyInfo() {
        // Both values are read from default shared preferences and fall back to an empty string
        // when missing.
        String baby_name = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "baby_name", "");
        String baby_photo = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "baby_photo", "");
        mTvBabyName.setText(baby_name);
        GlideUtil.showImgImageViewNotNull(this, baby_photo, mIvBabyIcon, R.mipmap.ic_b_default_icon);
    }

    /**
     * 跳转人员选择界面
     */
    private void startSelectLeader(List<ApproverBean> list, int maxNum, int groupPosition) {
        Intent intent = new Intent(this, StaffSelectActivity.class);
        intent.putExtra("max_num", maxNum);
        // The cast throws ClassCastException if the runtime list does not implement Serializable.
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("group_position", groupPosition);
        // Request code 123 is also used by the editable ApproverAllActivity launch;
        // onActivityResult tells the two apart only by the returned group_position.
        startActivityForResult(intent, 123);
    }

    /**
     * 跳转查看所有审批人界面
     *
     * @param type    approver 或 make
     *
     * @param isEdit  true:编辑 false:只读
     *
     * @param maxNum  只在 isEdit=true 时使用，否则为 100
     * @param group_position  只在 isEdit=true 时使用，否则为 -1
     * @param list  人员列表
     *
     */
    private void startShowApproverAllActivity(String type, boolean isEdit, int maxNum, int group_position, List<ApproverBean> list) {
        Intent intent = new Intent(this, ApproverAllActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("is_edit", isEdit);

        // A read-only view always gets a limit of 100 and group -1; onActivityResult would reject
        // -1 anyway, since it requires a position of 0 or more.
        if (isEdit) {
            intent.putExtra("max_num", maxNum);
            intent.putExtra("group_position", group_position);
        } else {
            intent.putExtra("max_num", 100);
            intent.putExtra("group_position", -1);
        }

        // Only the editable view is started for a result, because only it can change the list.
        if (isEdit) {
            startActivityForResult(intent, 123);
        } else {
            startActivity(intent);
        }
    }


    /**
     * 选择图片
     *
     * @param maxCount 最大选择数量
     */
    private void selectPicture(int maxCount) {

        // Only JPEG and PNG images can be picked.
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        ImagePicker.withMulti(new RedBookPresenter())
                .setMaxCount(maxCount)                   //设置最大选择数量
                .setColumnCount(4)                       //设置每行显示数量
                .showCamera(true)                        //显示Camera
                .setOriginal(true)
                .mimeTypes(mimeTypes)                    //设置筛选文件类型
                .setSinglePickImageOrVideoType(true)
                .pick(this, new OnImagePickCompleteStringuListener() {
                    @Override
                    public void onImagePickerComplete(ArrayList<String> items) {
                        // The loading dialog stays open until uploadSuccess dismisses it or
                        // uploadFail shows an error in its place.
                        WaitDialog.show(BabyLeaveActivity.this, "正在加载...");
                        /*
                         * 图片上传
                         */
                        mPictureUploadPresenter.uploadPicture(BabyLeaveActivity.this, items);
                    }
                });
    }

    @OnClick({R.id.bt_baby_leave_submit, R.id.common_back, R.id.common_right, R.id.ll_baby_leave_start_time, R.id.ll_baby_leave_end_time, R.id.ll_baby_leave_type})
    public void viewOnclick(View view) {
        // Handles every view listed in @OnClick, including the back and right title buttons.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:   //历史记录
                startActivity(new Intent(this, BabyLeaveListActivity.class));
                break;
            case R.id.bt_baby_leave_submit:
                submitData();
                break;
            case R.id.ll_baby_leave_start_time:
                showTimeDialog("start");
                break;
            case R.id.ll_baby_leave_end_time:
                showTimeDialog("end");
                break;
            case R.id.ll_baby_leave_type:
                //显示请假类型选择弹窗
                showTypeDialog();
                break;
        }
    }

    private void submitData() {
        // The checks run in this order and stop at the first one that fails, so the user sees one
        // warning at a time.
        if (StringUtils.isBlank(mStartTime)) {
            TipDialog.show(this, "请选择开始时间", TipDialog.TYPE.WARNING);
            return;
        }
        if (StringUtils.isBlank(mEndTime)) {
            TipDialog.show(this, "请选择结束时间", TipDialog.TYPE.WARNING);
            return;
        }
        if (StringUtils.isBlank(mLeaveType)) {
            TipDialog.show(this, "请选择请假类型", TipDialog.TYPE.WARNING);
            return;
        }
        if (InputValidatorUtils.inputIsEmpty(mEtContent)) {
            TipDialog.show(this, "请输入请假事由", TipDialog.TYPE.WARNING);
            return;
        }

        String remark = mEtContent.getText().toString();
        // The approval groups are turned into two separate strings, one for approvers and one for
        // "make" users, both built from the same mListApproval.
        String approvalFormData = WorkApprovalUtils.getApprovalFormData(mListApproval);
        String approvalMakeUserFormData = WorkApprovalUtils.getApprovalMakeUserFormData(mListApproval);

        WaitDialog.show(this, "正在请求...");
        // The picture addresses are joined into one string; the outcome arrives in leaveSuccess or
        // leaveFail.
        mBabyLeavePresenter.addLeave(mStartTime,
                mEndTime,
                mLeaveType,
                remark,
                StringUtils.listToStr(mListPicture),
                approvalFormData,
                approvalMakeUserFormData);
    }

    /**
     * 请假 类型 选择弹窗
     */
    private void showTypeDialog() {
        OptionPicker picker = new OptionPicker.Builder(this, 1, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] select) {
                // Only position[0] is used. The selection is ignored when nothing was selected or
                // when that index falls outside mListType.
                if (select == null || select.length <= 0 ||
                        mListType.size() <= position[0])
                    return;

                CommonDataSetBean commonDataSetBean = mListType.get(position[0]);

                mTvType.setText(commonDataSetBean.getTitle());
                mLeaveType = commonDataSetBean.getCode();
            }
        }).create();
        // The picker shows mListType itself, so the selected row index lines up with
        // mListType.get(position[0]) in the callback.
        picker.setData(mListType);
        ((PickerDialog) picker.dialog()).getTitleView().setText("请选择请假类型");
        picker.show();
    }

    /**
     * 请假时间选择弹窗
     */
    private void showTimeDialog(final String timeType) {
        String title = "start".equals(timeType) ? "请选择开始时间" : "请选择结束时间";
        // The picker opens on the current time.
        TimePicker picker = new TimePicker.Builder(this, 31, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {
                // The picked date is turned into a string with the shared pattern first, so it can
                // be compared with and stored next to the other time.
                compareTimeSize(timeType, mSimpleDateFormat.format(date));
            }
        }).setSelectedDate(DateUtils.getNowMills()).create();
        ((PickerDialog) picker.dialog()).getTitleView().setText(title);
        picker.show();
    }

    /**
     * 校验时间大小
     */
    private void compareTimeSize(String timeType, String mStartTime) {
        // The parameter mStartTime hides the field of the same name and holds the newly picked
        // time for both types; the fields are reached through this. For example, with the end set
        // to 10:00 and a start of 11:00 picked on the same day, the start is rejected and the
        // stored start is left as it was.
        if ("start".equals(timeType)) {
            if (StringUtils.isNotBlank(this.mEndTime)) {
                if (DateUtils.string2Millis(mStartTime, mSimpleDateFormat) <= DateUtils.string2Millis(this.mEndTime, mSimpleDateFormat)) {
                    this.mStartTime = mStartTime;
                } else {
                    SmartToast.waiting("开始时间不能大于结束时间");
                }
            } else {
                this.mStartTime = mStartTime;
            }
        } else {
            if (StringUtils.isNotBlank(this.mStartTime)) {
                if (DateUtils.string2Millis(this.mStartTime, mSimpleDateFormat) <= DateUtils.string2Millis(mStartTime, mSimpleDateFormat)) {
                    this.mEndTime = mStartTime;
                } else {
                    // When an end time before the start is picked, the stored end is cleared,
                    // whereas a rejected start keeps its previous value.
                    mEndTime = "";
                    SmartToast.waiting("开始时间不能大于结束时间");
                }
            } else {
                this.mEndTime = mStartTime;
            }
        }
        // Both labels are redrawn after every pick, so an end time cleared above also disappears
        // from the screen.
        mTvStartTime.setText(this.mStartTime);
        mTvEndTime.setText(this.mEndTime);
    }

    /**
     * 图片上传成功后返回图片地址
     *
     * @param listImg 上传成功后的图片列表
     */
    @Override
    public void uploadSuccess(List<String> listImg) {
        WaitDialog.dismiss();
        // The uploaded addresses are added to the end of the list, after any pictures uploaded
        // earlier.
        mListPicture.addAll(listImg);
        mAdapterPicture.notifyDataSetChanged();
    }

    /**
     * 图片上传失败
     *
     * @param msg 失败信息
     */
    @Override
    public void uploadFail(String msg) {
        WaitDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void leaveSuccess(Response<Object> result) {
        // Once the success tip is dismissed, the history list is opened and this screen is closed.
        TipDialog.show(this, result.getMsg(), TipDialog.TYPE.SUCCESS)
                .setOnDismissListener(new VOnDismissListener() {
                    @Override
                    public void onDismiss() {
                        startActivity(new Intent(BabyLeaveActivity.this, BabyLeaveListActivity.class));
                        finish();
                    }
                });
    }

    @Override
    public void leaveFail(String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void getApprovalSuccess(List<ApprovalProcessBean> result) {
        refreshApprovalData(result);
    }

    @Override
    public void getApprovalFail(String msg) {
        // On failure the list is emptied, so no approval groups are shown and submitData builds
        // its approval strings from an empty list.
        refreshApprovalData(new ArrayList<>());
    }

    private void refreshApprovalData(List<ApprovalProcessBean> result) {
        // Guards against a null list before clearing and refilling it.
        if (mListApproval == null) return;
        mListApproval.clear();
        if (result != null) {
            mListApproval.addAll(result);
        }

        if (mAdapterApproval != null) {
            mAdapterApproval.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when it is RESULT_OK, carries a "list" extra and has a
        // group_position within mListApproval; a missing position defaults to -1 and fails the
        // check.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK && data != null && data.getSerializableExtra("list") != null) {
                if (data.getIntExtra("group_position", -1) >= 0 && mListApproval.size() > data.getIntExtra("group_position", -1)) {
                    List<ApproverBean> tempList = (List<ApproverBean>) data.getSerializableExtra("list");
                    if (tempList != null) {
                        // The whole list of the group is replaced with the returned one, so people
                        // removed on the other screen are dropped here as well.
                        mListApproval.get(data.getIntExtra("group_position", -1)).setList(tempList);
                    }
                    mAdapterApproval.notifyDataSetChanged();
                }
            }
        }
    }
}
