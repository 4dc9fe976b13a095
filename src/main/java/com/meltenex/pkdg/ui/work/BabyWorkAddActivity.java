/*
 * Runs the screen where a user writes text for a task, attaches one kind of media and submits it.
 * The media can be up to nine pictures, one video or one recorded audio. Pictures are compressed
 * and uploaded as soon as they are picked, and return through uploadFileSuccess. A video or audio
 * item stays a local path until submit; the presenter then uploads it, and the upload callback
 * calls submitData. mList is the one list shared with the adapter, and mergeFileList keeps it to a
 * single file type, so the type of its first item decides how submit behaves. The result of
 * addData comes back in addSuccess or addFail.
 */
package com.meltenex.pkdg.ui.work;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.orhanobut.logger.Logger;
import com.xuexiang.xutil.display.ScreenUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkFileWorkBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;
import com.meltenex.pkdg.ui.work.adapter.BabyWorkFileAdapter;
import com.meltenex.pkdg.ui.work.listener.BabyWorkFileListener;
import com.meltenex.pkdg.ui.work.pv.presenter.BabyWorkAddPresenter;
import com.meltenex.pkdg.ui.work.pv.view.BabyWorkAddView;
import com.meltenex.pkdg.util.custom.compress.PictureCompressListener;
import com.meltenex.pkdg.util.custom.compress.PictureCompressUtils;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.meltenex.pkdg.util.custom.music_play.MusicPlayDialog;
import com.meltenex.pkdg.util.custom.record_audio.RecordAudioBottomDialogFragment;
import com.meltenex.pkdg.util.custom.record_audio.RecordAudioBottomDialogListener;
import com.meltenex.pkdg.util.custom.str.InputValidatorUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;
import com.meltenex.pkdg.util.permissionx.PermissionX;
import com.meltenex.pkdg.util.permissionx.callback.RequestCallback;
import com.meltenex.pkdg.util.permissionx.dialog.PermissionXCustomDialog;
import com.meltenex.pkdg.widget.imagepicker.ImagePicker;
import com.meltenex.pkdg.widget.imagepicker.bean.MimeType;
import com.meltenex.pkdg.widget.imagepicker.data.OnImagePickCompleteStringuListener;
import com.meltenex.pkdg.widget.imagepicker.style.RedBookPresenter;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.smartshow.SmartToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description: 提交任务
 **/
@CreatePresenter(presenter = {BabyWorkAddPresenter.class})
public class BabyWorkAddActivity extends BaseMvpActivity<BabyWorkAddPresenter> implements BabyWorkAddView {
    @BindView(R.id.common_title)
    TextView mTvTitle; //标题
    @BindView(R.id.et_baby_work_add_content)
    EditText mEtContent;//提交内容
    @BindView(R.id.rv_baby_work_add)
    RecyclerView mRecyclerView;//图片，视频选择列表
    @BindView(R.id.ll_baby_work_add_select)
    LinearLayout mLlSelect;//多类型选择

    // Read from the "work_id" intent extra, sent with addData, and passed again when the info
    // screen is reopened after success.
    private String mWork_id; //任务id
    // The adapter gets this same instance, so in-place changes followed by notifyDataSetChanged
    // are what refresh the grid. Its types are "1" picture, "2" video and "3" audio.
    private List<BabyWorkFileWorkBean> mList = new ArrayList<>();
    private BabyWorkFileAdapter mAdapter;
    private BabyWorkAddPresenter mBabyWorkAddPresenter;
    // Receives the audioTime value from uploadAudioSuccess.
    private String tumpaudiopath;

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_work_add;
    }

    @Override
    public void init() {
        mBabyWorkAddPresenter = getPresenter();
        mWork_id = getIntent().getStringExtra("work_id");

        mTvTitle.setText("提交亲子任务");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter renders mList directly, and all its clicks come back through the listener
        // set just below.
        mAdapter = new BabyWorkFileAdapter(mList, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setBabyWorkFileListener(new BabyWorkFileListener() {
            @Override
            public void addPictureItem() {
                //选择图片
                if (mList.size() < 9) {
                    // Asks the picker only for the free slots: with 4 pictures present at most 5
                    // more can be picked, and at 9 the picker does not open.
                    selectPicture(9 - mList.size());
                }
            }

            @Override
            public void delItem(int position) {
                //删除某个项目
                if (mList.size() > position) {
                    // The bounds check makes a stale or out-of-range position remove nothing,
                    // while the grid is still refreshed.
                    mList.remove(position);
                }
                if (mList.size() == 0) {
                    // Once the list is empty the adapter's file type is reset, so the next merge
                    // can set a new one.
                    mAdapter.setFileType("");
                }
                mAdapter.notifyDataSetChanged();
                // The media select row is shown only while nothing is attached.
                mLlSelect.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void audioItem(int position) {
                //播放音频
                if (mList.size() > position && "3".equals(mList.get(position).getFileType())) {
                    // Acts only on audio items; the stored URL can be a local recording path until
                    // upload.
                    playAudio(mList.get(position).getFileNetUrl(), 1);
                }
            }

            @Override
            public void videoItem(int position) {
                //播放视频
                if (mList.size() > position && "2".equals(mList.get(position).getFileType())) {
                    Intent intent = new Intent(BabyWorkAddActivity.this, SimpleVideoPlayActivity.class);
                    // For a video picked but not yet submitted, fileNetUrl holds the local file
                    // path.
                    intent.putExtra("video_play_url", mList.get(position).getFileNetUrl());
                    intent.putExtra("video_play_img_url", mList.get(position).getFileVideoNetImg());
                    intent.putExtra("video_play_title", "亲子任务");
                    startActivity(intent);
                }
            }

            @Override
            public void pictureItem(int position) {
                //放大图片
                if (mList.size() > position) {
                    // Collects the URLs of picture items only.
                    List<String> imageList = Stream.of(mList).filter(bean -> "1".equals(bean.getFileType())).map(bean1 -> bean1.getFileNetUrl()).toList();
                    // Opens the preview only when every item is a picture, so position indexes the
                    // same list the preview shows.
                    if (mList.size() == imageList.size()) {
                        ImagePreview.getInstance().setContext(BabyWorkAddActivity.this).setIndex(position).setImageList(imageList).setShowDownButton(false).setEnableDragClose(true).setShowCloseButton(true).start();
                    }
                }
            }
        });
    }

    @OnClick({R.id.common_back, R.id.bt_baby_work_add_submit, R.id.iv_baby_work_add_select_picture, R.id.iv_baby_work_add_select_video, R.id.iv_baby_work_add_select_audio})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.bt_baby_work_add_submit:
                // With no attachment, only the text is submitted.
                if (mList.size() == 0) {
                    //没有附件，只有文字
                    submitData("");
                } else {
                    // All items share one type, so the first item decides the branch.
                    BabyWorkFileWorkBean fileWorkBean = mList.get(0);
                    String fileType = fileWorkBean.getFileType();
                    if ("1".equals(fileType)) {
                        //照片
                        submitData("");
                    } else if ("2".equals(fileType)) {
                        WaitDialog.show(this, "正在加载...");
                        // The video is uploaded first, and submission continues in
                        // uploadvideoSuccess.
                        mBabyWorkAddPresenter.uploadVideo(this, fileWorkBean.getFileNetUrl());
                    } else if ("3".equals(fileType)) {
                        WaitDialog.show(this, "正在加载...");
                        // The audio is uploaded first, and submission continues in
                        // uploadAudioSuccess.
                        mBabyWorkAddPresenter.uploadAudio(this, fileWorkBean.getFileNetUrl());
                    } else {
                        // Any other type is submitted as text only.
                        submitData("");
                    }
                }
                break;
            case R.id.iv_baby_work_add_select_picture:
                // Each select button asks for permissions before opening its picker or recorder.
                getPermissionRequest("picture");
                break;
            case R.id.iv_baby_work_add_select_video:
                getPermissionRequest("video");
                break;
            case R.id.iv_baby_work_add_select_audio:
                getPermissionRequest("audio");
                break;
            default:
                break;
        }
    }

    /**
     * 权限请求
     */
    private void getPermissionRequest(String type) {
        // The same four permissions are requested whatever the type, and the action runs only if
        // all are granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                )
                .onExplainRequestReason((scope, deniedList) -> {
                    // Lists the denied permissions in a custom explanation dialog before asking
                    // again.
                    PermissionXCustomDialog dialog = new PermissionXCustomDialog(this, "需要您同意以下权限才能正常使用", deniedList);
                    scope.showRequestReasonDialog(dialog);
                })
                .onForwardToSettings((scope, deniedList) -> {
                    // When the system will no longer prompt, this dialog sends the user to
                    // settings.
                    PermissionXCustomDialog dialog = new PermissionXCustomDialog(this, "您需要去设置中手动开启以下权限", deniedList);
                    scope.showForwardToSettingsDialog(dialog);
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            if ("picture".equals(type)) {
                                // The select row is visible only while mList is empty, so all nine
                                // slots are free.
                                selectPicture(9);
                            } else if ("video".equals(type)) {
                                selectVideo();
                            } else {
                                // Any type other than picture or video opens the audio recorder.
                                recordAudioDialog();
                            }
                        } else {
                            SmartToast.waiting("请开启权限");
                        }
                    }
                });
    }

    /**
     * 提交数据
     */
    private void submitData(String vod_video_id) {
        // Text is required even when media is attached.
        if (InputValidatorUtils.inputIsEmpty(mEtContent)) {
            TipDialog.show(this, "请输入内容", TipDialog.TYPE.WARNING);
            return;
        }
        String content = mEtContent.getText().toString();
        // file_type code sent to the server: "1" text only, "2" pictures, "3" video, "4" audio,
        // which is the item type plus one.
        String file_type = "1";
        String pic_url = "";
        String video_img = "";
        String audio_url = "";
        if (mList.size() != 0) {
            BabyWorkFileWorkBean fileWorkBean = mList.get(0);
            String fileType = fileWorkBean.getFileType();
            if ("1".equals(fileType)) {
                //照片
                file_type = "2";
                // Every picture URL in mList is joined into one string by StringUtils.listToStr.
                pic_url = StringUtils.listToStr(Stream.of(mList).map(bean1 -> bean1.getFileNetUrl()).toList());
            } else if ("2".equals(fileType)) {
                //视频
                file_type = "3";
                // Only the item's cover image is sent here; the uploaded video id comes in as
                // vod_video_id.
                video_img = fileWorkBean.getFileVideoNetImg();
            } else if ("3".equals(fileType)) {
                //音频
                file_type = "4";
                // audio_url takes the item's stored URL, while the value returned by the audio
                // upload arrives as vod_video_id.
                audio_url = fileWorkBean.getFileNetUrl();
            }
        }

        WaitDialog.show(this, "正在提交...");
        // The presenter's answer comes back in addSuccess or addFail.
        mBabyWorkAddPresenter.addData(mWork_id, content, pic_url, video_img, vod_video_id, audio_url, file_type);
    }

    /**
     * 播放音频
     */
    private void playAudio(String playUrl, int audioType) {
        // A blank URL shows a warning instead of opening the player.
        if (StringUtils.isBlank(playUrl)) {
            TipDialog.show(this, "暂无音频信息", TipDialog.TYPE.WARNING);
            return;
        }
        // The player is a dialog that cannot be closed by tapping outside it and is one third of
        // the screen height tall.
        MusicPlayDialog musicPlayDialog = MusicPlayDialog.create(getSupportFragmentManager())
                .setCancelOutside(false)
                .setTag("audio_dialog")
                .setDimAmount(0.5f)
                .setHeight(ScreenUtils.getScreenHeight() * 1 / 3)
                .setAudioPlayUrl(playUrl, audioType);
        musicPlayDialog.show();
    }

    /**
     * 录制语音dialog
     */
    private void recordAudioDialog() {
        // A finished recording becomes one type "3" item with its local path in both the id and
        // URL fields.
        RecordAudioBottomDialogFragment.create(getSupportFragmentManager())
                .setRecordListener(new RecordAudioBottomDialogListener() {
                    @Override
                    public void recordAudioSuccess(String audioPath) {
                        Logger.d("录制语音路径--->>" + audioPath);
                        List<BabyWorkFileWorkBean> workBeans = new ArrayList<>();
                        BabyWorkFileWorkBean fileWorkBean = new BabyWorkFileWorkBean();
                        fileWorkBean.setFileType("3");
                        fileWorkBean.setVod_video_id(audioPath);
                        fileWorkBean.setFileNetUrl(audioPath);
                        workBeans.add(fileWorkBean);
                        mergeFileList(workBeans, "3");
                    }
                }).show();
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        Set<MimeType> mimeTypes = new HashSet<>();
        // Only MP4 files can be picked.
        mimeTypes.add(MimeType.MP4);

        // Picks a single video of at most ten minutes; 10 * 60 * 1000 = 600000 ms.
        ImagePicker
                .withMulti(new RedBookPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .showCamera(true)
                .setOriginal(true)
                .setMaxVideoDuration(10 * 60 * 1000)
                .mimeTypes(mimeTypes)
                .setSinglePickImageOrVideoType(true)
                .pick(this, new OnImagePickCompleteStringuListener() {
                    @Override
                    public void onImagePickerComplete(ArrayList<String> items) {
                        Logger.d("视频选择-->" + items);
                        // An empty result, such as a cancelled pick, leaves mList unchanged.
                        if (items.size() > 0) {
                            List<BabyWorkFileWorkBean> workBeans = new ArrayList<>();
                            BabyWorkFileWorkBean fileWorkBean = new BabyWorkFileWorkBean();
                            fileWorkBean.setFileType("2");
                            fileWorkBean.setVod_video_id(items.get(0));
                            fileWorkBean.setFileNetUrl(items.get(0));
                            workBeans.add(fileWorkBean);
                            mergeFileList(workBeans, "2");
                        }
                    }
                });
    }

    /**
     * 选择图片列表
     */
    private void selectPicture(int i) {
        Set<MimeType> mimeTypes = new HashSet<>();
        // Only JPEG and PNG files can be picked.
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);

        ImagePicker
                .withMulti(new RedBookPresenter())
                .setMaxCount(i)
                .setColumnCount(4)
                .showCamera(true)
                .setOriginal(true)
                .mimeTypes(mimeTypes)
                .setSinglePickImageOrVideoType(true)
                .pick(this, new OnImagePickCompleteStringuListener() {
                    @Override
                    public void onImagePickerComplete(ArrayList<String> items) {
                        Logger.d("图片选择-->" + items);
                        // This wait dialog is dismissed in uploadFileSuccess after compression and
                        // upload.
                        WaitDialog.show(BabyWorkAddActivity.this, "正在加载...");
                        compressPicture(items);
                    }
                });
    }

    /**
     * 压缩图片
     */
    private void compressPicture(List<String> mPathList) {
        PictureCompressUtils.compressPicture(this, mPathList, new PictureCompressListener() {
            @Override
            public void successCompress(List<File> mFileList) {
                // The upload result reaches uploadFileSuccess, which merges the returned items.
                BabyWorkAddActivity.this.mBabyWorkAddPresenter.uploadManyPicture(mFileList);
            }

            // Shows the compressor's error text as a warning.
            @Override
            public void failCompress(String errorText) {
                //压缩失败
                TipDialog.show(BabyWorkAddActivity.this, errorText, TipDialog.TYPE.WARNING);
            }
        });
    }

    /**
     * 数据合并：类型相同时追加，否则替换
     */
    private void mergeFileList(List<BabyWorkFileWorkBean> items, String fileType) {
        // Appends when the list holds only the incoming type and otherwise replaces it. Example: 3
        // pictures merged with 2 pictures gives 5 items, while 3 pictures merged with one video
        // gives just that video.
        if (mList.size() > 0) {
            // Distinct types in the current list; more than one type, or a different one, leads to
            // replacement.
            List<String> typeList = new ArrayList<>(Stream.of(mList).map(bean -> bean.getFileType()).collect(Collectors.toSet()));
            if (typeList.size() == 1 && (typeList.get(0).equals(fileType))) {
                mList.addAll(items);
            } else {
                mList.clear();
                mList.addAll(items);
            }
        } else {
            mList.addAll(items);
        }

        // Tells the adapter the current type so it renders the items to match.
        mAdapter.setFileType(fileType);
        mAdapter.notifyDataSetChanged();

        // Hides the select row once anything is attached.
        mLlSelect.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 成功
     */
    @Override
    public void addSuccess(Response<Object> response) {
        // Closes the open info activity; after the success tip is dismissed a new one is started
        // for the same work_id and this screen finishes.
        AppAppActivityUtils.getManager().finishActivity(BabyWorkInfoActivity.class);
        TipDialog.show(this, response.getMsg(), TipDialog.TYPE.SUCCESS).setOnDismissListener(new VOnDismissListener() {
            @Override
            public void onDismiss() {
                Intent intent = new Intent(BabyWorkAddActivity.this, BabyWorkInfoActivity.class);
                intent.putExtra("work_id", mWork_id);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 失败
     */
    @Override
    public void addFail(String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }


    /**
     * 图片上传成功的回调
     */
    @Override
    public void uploadFileSuccess(List<BabyWorkFileWorkBean> items, String fileType) {
        // Dismisses the wait dialog shown in selectPicture; the presenter supplies both the items
        // and their type.
        WaitDialog.dismiss();
        mergeFileList(items, fileType);
    }

    /**
     * 视频上传成功的回调
     */
    @Override
    public void uploadvideoSuccess(String videoid, UploadStateType uploadStateType) {
        // Only a SUCCESS state continues to submission; any other state does nothing here.
        if (uploadStateType == UploadStateType.SUCCESS) {
            // Posting on the content view runs submitData on the main thread after 100 ms, with
            // the returned video id.
            mEtContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    submitData(videoid);
                }
            }, 100);
        }
    }

    /**
     * 音频上传成功回调
     */
    @Override
    public void uploadAudioSuccess(String audioUrl, UploadStateType uploadStateType, String audioTime) {
        // The duration value is kept before the state is checked.
        tumpaudiopath = audioTime;
        WaitDialog.dismiss();
        if (uploadStateType == UploadStateType.SUCCESS) {
            // Same delayed submit as for video, but the returned audio URL is passed in the
            // vod_video_id slot.
            mEtContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    submitData(audioUrl);
                }
            }, 100);
        }
    }

    @Override
    public void getinfosuccess(String videoId, JSONObject jsonObject) {
        //阿里云vod提交成功，包含某些素材，回调回来
        WaitDialog.dismiss();
        List<BabyWorkFileWorkBean> workBeans = new ArrayList<>();
        BabyWorkFileWorkBean fileWorkBean = new BabyWorkFileWorkBean();
        fileWorkBean.setFileType("2");  //视频
        fileWorkBean.setVod_video_id(videoId);
        fileWorkBean.setFileVideoNetImg(jsonObject.getString("image_url"));
        fileWorkBean.setFileNetUrl(jsonObject.getString("play_url"));
        workBeans.add(fileWorkBean);
        mergeFileList(workBeans, "2");
    }

    @Override
    public void uploadFileFail(String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }
}
