/*
 * Profile-editing screen with two tabs: tab 0 edits the parent's name and avatar, and tab 1 edits
 * the child's relation, height, weight and avatar. init loads the cached parent name and photo
 * from default shared preferences and asks the update presenter for the child's info, which
 * getBabyInfoSuccess writes into the child fields and into the relation list the picker uses.
 * Tapping an avatar records which one in mIconType, requests storage and camera permissions, opens
 * a circular 1:1 cropper and uploads the cropped file; uploadSuccess reads mIconType to choose
 * which avatar URL to replace. Submit sends only the current tab's fields, and updateSuccess
 * closes the screen once the success tip is dismissed.
 */
package com.meltenex.pkdg.ui.me;

import android.Manifest;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.data.SPUtils;
import com.xuexiang.xutil.file.FileUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.UserBabyInfoBean;
import com.meltenex.pkdg.bean.result.me.UserBabyRelationBean;
import com.meltenex.pkdg.common.pv.presenter.PictureUploadPresenter;
import com.meltenex.pkdg.common.pv.view.PictureUploadView;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.me.pv.presenter.UserInfoUpdatePresenter;
import com.meltenex.pkdg.ui.me.pv.view.UserInfoUpdateView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.InputValidatorUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;
import com.meltenex.pkdg.util.permissionx.PermissionX;
import com.meltenex.pkdg.util.permissionx.callback.ExplainReasonCallback;
import com.meltenex.pkdg.util.permissionx.callback.ForwardToSettingsCallback;
import com.meltenex.pkdg.util.permissionx.callback.RequestCallback;
import com.meltenex.pkdg.util.permissionx.dialog.PermissionXCustomDialog;
import com.meltenex.pkdg.util.permissionx.request.ExplainScope;
import com.meltenex.pkdg.util.permissionx.request.ForwardScope;
import com.meltenex.pkdg.widget.imagepicker.ImagePicker;
import com.meltenex.pkdg.widget.imagepicker.bean.ImageItem;
import com.meltenex.pkdg.widget.imagepicker.bean.MimeType;
import com.meltenex.pkdg.widget.imagepicker.data.OnImagePickCompleteListener;
import com.meltenex.pkdg.widget.imagepicker.style.WeChatPresenter;
import com.meltenex.pkdg.widget.picker.dataset.OptionDataSet;
import com.meltenex.pkdg.widget.picker.dialog.PickerDialog;
import com.meltenex.pkdg.widget.picker.picker.OptionPicker;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.smartshow.SmartToast;
import com.flyco.tablayout.CommonTabLayout;
import com.meltenex.pkdg.widget.tablayout.enity.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 用户信息
 */
@CreatePresenter(presenter = {UserInfoUpdatePresenter.class, PictureUploadPresenter.class})
public class UserInfoActivity extends BaseMvpActivity<UserInfoUpdatePresenter> implements UserInfoUpdateView, PictureUploadView {
    @BindView(R.id.tab_user_info)
    CommonTabLayout mTabLayout;

    //宝贝信息
    @BindView(R.id.iv_user_info_baby_icon)
    ShapedImageView mIvBabyIcon;
    @BindView(R.id.tv_user_info_baby_name)
    TextView mTvBabyName;
    @BindView(R.id.tv_user_info_baby_sex)
    TextView mTvBabySex;
    @BindView(R.id.tv_user_info_baby_birthday_date)
    TextView mTvBabyBirthdayDate;
    @BindView(R.id.tv_user_info_baby_join_time)
    TextView mTvBabyJoinTime;
    @BindView(R.id.tv_user_info_baby_class_name)
    TextView mTvBabyClassName;
    @BindView(R.id.et_user_info_baby_height)
    EditText mEtBabyHeight;
    @BindView(R.id.et_user_info_baby_weight)
    EditText mEtBabyWeight;
    @BindView(R.id.tv_user_info_baby_relation)
    TextView mTvBabyRelation;

    @BindView(R.id.ll_user_info_baby_info)
    LinearLayout mLlBabyInfo;

    //家长信息
    @BindView(R.id.iv_user_info_parent_icon)
    ShapedImageView mIvParentIcon;
    @BindView(R.id.et_user_info_parent_name)
    EditText mEtParentName;

    @BindView(R.id.ll_user_info_parent_info)
    LinearLayout mLlParentInfo;
    // Child avatar URL sent with updateBabyInfo; it is set from the fetched child info, replaced
    // after a baby avatar upload, and saved under "baby_photo" after a successful tab-1 submit.
    private String mBabyIcon = "";
    // Parent avatar URL sent with updateParentInfo; it starts as the cached "user_photo" value and
    // changes only when a parent avatar upload succeeds.
    private String mParentIcon = "";
    private String mInputParentName;
    // Code of the chosen relation, sent on tab-1 submit; while it is blank, submitData warns and
    // sends nothing.
    private String mBabyRelation = "";
    // Backing data for the relation picker, filled by getBabyInfoSuccess; it stays empty until the
    // child info arrives, so picker positions index directly into it.
    private List<UserBabyRelationBean> mListRelation = new ArrayList<>();
    private UserInfoUpdatePresenter mUserInfoUpdatePresenter;
    private PictureUploadPresenter mPictureUploadPresenter;
    // Either "parent_icon" or "baby_icon", set before the permission flow starts because the
    // upload result arrives later in uploadSuccess, which uses it to pick the target; while it is
    // empty, no avatar is updated.
    private String mIconType = "";

    @Override
    public void init() {
        // Index 0 and index 1 line up with the order of the classes in @CreatePresenter, so
        // reordering that annotation would swap which presenter each field receives.
        mUserInfoUpdatePresenter = getPresenterProviders().getPresenter(0);
        mPictureUploadPresenter = getPresenterProviders().getPresenter(1);

        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        // Starts with the parent panel visible and the child panel hidden, matching the first tab.
        mLlParentInfo.setVisibility(View.VISIBLE);
        mLlBabyInfo.setVisibility(View.GONE);
        //家长信息
        mEtParentName.setText(SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_name", ""));
        mParentIcon = SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_photo", "");
        GlideUtil.showImgImageViewNotNull(this, mParentIcon, mIvParentIcon, R.mipmap.ic_user_default_icon);


        // The tab positions 0 and 1 are the values that the select listener, submitData and
        // updateSuccess compare against.
        tabEntityList.add(new TabEntity("个人资料", 0, 0));
        tabEntityList.add(new TabEntity("宝贝资料", 0, 0));
        mTabLayout.setTabData(tabEntityList);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab shows exactly one of the two panels and hides the other.
                mLlBabyInfo.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                mLlParentInfo.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The child info loads asynchronously; until it returns, the relation list is empty and
        // mBabyRelation is "", so a tab-1 submit stops at the relation warning.
        mUserInfoUpdatePresenter.getBabyInfo();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_info;
    }

    @OnClick({R.id.common_back, R.id.bt_user_info_submit, R.id.ll_user_info_baby_relation
            , R.id.ll_user_info_parent_icon, R.id.ll_user_info_baby_icon})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                this.finish();
                break;
            case R.id.ll_user_info_baby_relation:
                showRelationDialog();
                break;
            case R.id.ll_user_info_baby_icon:
                // The avatar choice has to be stored here, because selectPicture and the upload
                // callback both run later and cannot see which row was tapped.
                mIconType = "baby_icon";
                getPermissionRequest();
                break;
            case R.id.ll_user_info_parent_icon:
                mIconType = "parent_icon";
                getPermissionRequest();
                break;
            case R.id.bt_user_info_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // Which fields are submitted depends on the visible tab, not on what was edited, so edits
        // on the other tab are not sent.
        if (mTabLayout.getCurrentTab() == 0) {
            //提交家长信息
            if (InputValidatorUtils.inputIsEmpty(mEtParentName)) {
                TipDialog.show(this, "请输入姓名", TipDialog.TYPE.WARNING);
                return;
            }
            mInputParentName = mEtParentName.getText().toString();

            WaitDialog.show(this, "正在请求...");
            // Sends mParentIcon, which is still the cached photo unless an upload replaced it.
            mUserInfoUpdatePresenter.updateParentInfo(mInputParentName, mParentIcon);
        } else if (mTabLayout.getCurrentTab() == 1) {
            //提交宝贝信息
            if (StringUtils.isBlank(mBabyRelation)) {
                TipDialog.show(this, "请选择亲属关系", TipDialog.TYPE.WARNING);
                return;
            }
            String babyHeight = InputValidatorUtils.strToIntStr(mEtBabyHeight);
            String babyWeight = InputValidatorUtils.strToIntStr(mEtBabyWeight);
            Log.e("baby_weight", babyWeight + "-" + babyHeight);
            WaitDialog.show(this, "正在请求...");
            // Weight is passed before height here, the reverse of the order in which they were
            // read above.
            mUserInfoUpdatePresenter.updateBabyInfo(mBabyIcon, mBabyRelation, babyWeight, babyHeight);
        }
    }

    private void getPermissionRequest() {
        // The picker opens only if all three permissions are granted; a partial grant shows a
        // toast and stops.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> permissions) {
                        // When some permissions were denied, the listed ones are explained in a
                        // custom dialog before they are asked for again.
                        scope.showRequestReasonDialog(new PermissionXCustomDialog(UserInfoActivity.this
                                , "需要您同意以下权限才能正常使用", permissions));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> permissions) {
                        scope.showForwardToSettingsDialog(new PermissionXCustomDialog(UserInfoActivity.this
                                , "您需要去设置中手动开启以下权限", permissions));
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            selectPicture();
                        } else {
                            SmartToast.waiting("请开启权限");
                        }
                    }
                });

    }

    private void selectPicture() {
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setColumnCount(4)//每行显示个数
                .mimeTypes(MimeType.ofImage())//数据类型
                .filterMimeTypes(MimeType.GIF)//过滤类型
                .setSingleCropCutNeedTop(true)
                .showCamera(true)
                .cropSaveInDCIM(false)//不保存在DCIM
                .cropRectMinMargin(10)//剪切区域距离图片边缘（左右或上下）
                .cropStyle(2)
                .cropGapBackgroundColor(0xFFFFFFFF)//向里缩时背景色
                .setCropRatio(1, 1)//剪切比例
                .cropAsCircle()//设置剪切为圆形
                .crop(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Only the first picked item is used, and the upload starts only if its
                        // path is non-blank and the cropped file exists; otherwise nothing happens
                        // and no wait dialog is shown.
                        if (items.size() > 0 && StringUtils.isNotBlank(items.get(0).getPath())) {
                            //确认裁切完加载
                            if (FileUtils.isFileExists(items.get(0).getCropUrl())) {
                                WaitDialog.show(UserInfoActivity.this, "正在加载...");
                                // The cropped file's result comes back through uploadSuccess or
                                // uploadFail.
                                mPictureUploadPresenter.uploadNetPicture(items.get(0).getCropUrl());
                            }
                        }
                    }
                });
    }

    /**
     * 选择亲属关系
     */
    private void showRelationDialog() {
        OptionPicker picker = new OptionPicker.Builder(this, 1, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] optionSet) {
                // Each tap re-checks position[0] against mListRelation, so a pick made before the
                // child info has loaded is ignored.
                if (optionSet != null && optionSet.length > 0 && mListRelation.size() > position[0]) {
                    UserBabyRelationBean optionDataSet = mListRelation.get(position[0]);
                    mTvBabyRelation.setText(optionDataSet.getBaby_relation_name());
                    mBabyRelation = optionDataSet.getBaby_relation();
                }
            }
        }).create();
        // The picker is fed the same list that the select callback indexes, which keeps the
        // positions and the beans aligned.
        picker.setData(mListRelation);
        ((PickerDialog) picker.dialog()).getTitleView().setText("请选择亲属关系");
        picker.show();
    }

    @Override
    public void getBabyInfoSuccess(UserBabyInfoBean infoBean) {
        Log.e("infoBean", "");
        String photo = infoBean.getPhoto();
        mBabyIcon = photo;
        GlideUtil.showImgImageViewNotNull(this, photo, mIvBabyIcon, R.mipmap.ic_b_default_icon);
        mTvBabyName.setText(infoBean.getNick_name());
        String gender = infoBean.getGender();
        // The gender value "1" shows male; any other value, null included, shows female.
        mTvBabySex.setText("1".equals(gender) ? "男" : "女");
        mTvBabyBirthdayDate.setText(infoBean.getBirthday_date());
        mTvBabyJoinTime.setText(infoBean.getJoin_time());
        mTvBabyClassName.setText(infoBean.getClass_name());

        mBabyRelation = infoBean.getBaby_relation();
        mTvBabyRelation.setText(infoBean.getBaby_relation_name());
        // The relation options are appended to the list the picker reads.
        mListRelation.addAll(infoBean.getBaby_relation_list());

        mEtBabyHeight.setText(infoBean.getBaby_height_Int());
        mEtBabyWeight.setText(infoBean.getBaby_weight_int());
    }

    @Override
    public void updateSuccess(Response<Object> response) {
        // The screen closes only when the tip is dismissed, so the server message is seen first.
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS).setOnDismissListener(new VOnDismissListener() {
            @Override
            public void onDismiss() {
                // The tab is checked at dismiss time; the baby photo is cached only for a
                // child-info submit.
                if (mTabLayout.getCurrentTab() == 1) {
                    //保存宝贝头像
                    SPUtils.putString(SPUtils.getDefaultSharedPreferences(), "baby_photo", mBabyIcon);
                }
                UserInfoActivity.this.finish();
            }
        });
    }

    @Override
    public void updateFail(String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void uploadSuccess(List<String> listUrl) {
        WaitDialog.dismiss();
        if ("parent_icon".equals(mIconType)) {
            // Only the first returned URL is kept; it reaches the server on the next submit, not
            // now.
            mParentIcon = listUrl.get(0);
            GlideUtil.showImgImageViewNotNull(this, mParentIcon, mIvParentIcon, R.mipmap.ic_user_default_icon);
        } else if ("baby_icon".equals(mIconType)) {
            mBabyIcon = listUrl.get(0);
            GlideUtil.showImgImageViewNotNull(this, mBabyIcon, mIvBabyIcon, R.mipmap.ic_user_default_icon);
        }
    }

    @Override
    public void uploadFail(String message) {
        // On failure the previous avatar URL stays in place.
        TipDialog.show(this, message, TipDialog.TYPE.ERROR);
    }


}
