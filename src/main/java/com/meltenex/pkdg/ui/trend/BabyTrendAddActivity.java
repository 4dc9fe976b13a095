/*
 * Lets the user write a baby growth post with either up to nine pictures or a single video, then
 * submits it through BabyTrendAddPresenter. Picked pictures are compressed and uploaded at once,
 * and the presenter's uploadFileSuccess merges the returned entries into mList. A picked video is
 * only kept as a local path; it is uploaded when submit is pressed, and uploadvideoSuccess then
 * hands the video id to submitData. mergeFileList keeps every entry in mList of one file type,
 * replacing the list whenever a different type arrives, and each change to mList is followed by
 * notifying the adapter.
 */
package com.meltenex.pkdg.ui.trend;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.trend.BabyTrendFileBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendFileAdapter;
import com.meltenex.pkdg.ui.trend.adapter.BabyTrendFileListener;
import com.meltenex.pkdg.ui.trend.pv.presenter.BabyTrendAddPresenter;
import com.meltenex.pkdg.ui.trend.pv.view.BabyTrendAddView;
import com.meltenex.pkdg.ui.video_play.SimpleVideoPlayActivity;
import com.meltenex.pkdg.ui.work.pv.presenter.BabyWorkAddPresenter;
import com.meltenex.pkdg.util.custom.compress.PictureCompressListener;
import com.meltenex.pkdg.util.custom.compress.PictureCompressUtils;
import com.meltenex.pkdg.util.custom.manage_app.AppAppActivityUtils;
import com.meltenex.pkdg.util.custom.str.InputValidatorUtils;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.util.dialog.v3.BottomMenu;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnDismissListener;
import com.meltenex.pkdg.util.dialog.v3.listener.VOnMenuItemClickListener;
import com.meltenex.pkdg.util.permissionx.PermissionX;
import com.meltenex.pkdg.util.permissionx.callback.ExplainReasonCallback;
import com.meltenex.pkdg.util.permissionx.callback.ForwardToSettingsCallback;
import com.meltenex.pkdg.util.permissionx.callback.RequestCallback;
import com.meltenex.pkdg.util.permissionx.dialog.PermissionXCustomDialog;
import com.meltenex.pkdg.util.permissionx.request.ExplainScope;
import com.meltenex.pkdg.util.permissionx.request.ForwardScope;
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
 * Implements BabyTrendAddView so the presenter can report upload and submit results back to the
 * callbacks below.
 */
@CreatePresenter(presenter = BabyTrendAddPresenter.class)
public class BabyTrendAddActivity extends BaseMvpActivity<BabyTrendAddPresenter> implements BabyTrendAddView {

    @BindView(R.id.rv_baby_trend_add)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_baby_trend_add_content)
    EditText mEtContent;

    private BabyTrendFileAdapter mAdapter;
    /**
     * Entries shown in the three-column grid; the max counts given to the picker keep it at nine
     * or fewer, while the list itself has no cap.
     */
    private List<BabyTrendFileBean> mList = new ArrayList<>();

    @BindView(R.id.common_title)
    TextView mTvTitle;

    private BabyTrendAddPresenter mBabyTrendAddPresenter;
    private BabyWorkAddPresenter babyWorkAddPresenter;

    @Override
    public void init() {
        mBabyTrendAddPresenter = getPresenter();

        mTvTitle.setText("添加宝贝成长");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new BabyTrendFileAdapter(mList, BabyTrendAddActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setBabyTrendFileListener(new BabyTrendFileListener() {
            @Override
            public void addPictureItem() {
                // With an empty list the user first grants permissions and then chooses pictures
                // or video. Once entries exist, the add button asks for no permission and offers
                // only pictures, up to the remaining slots: 4 entries give selectPicture(5). If
                // the list holds a video, the picked pictures replace it in mergeFileList.
                if (mList.size() == 0)
                    getPermissionRequest();
                else if (mList.size() < 9) {
                    selectPicture(9 - mList.size());
                }
            }

            @Override
            public void delItem(int position) {
                // The size check skips stale positions past the end of the list.
                if (mList.size() > position) {
                    mList.remove(position);
                }
                if (mList.size() == 0) {
                    // Resets the adapter's file type to "" once the last entry is gone, matching
                    // an empty list.
                    mAdapter.setFileType("");
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void pictureItem(int position) {
                if (mList.size() > position) {
                    // Preview opens only when every entry has type "2", the kind uploadManyPicture makes.
                    // The position from mList is reused as the index into imageList, which lines up
                    // only because nothing was filtered out.
                    List<String> imageList = Stream.of(mList)
                            .filter(value -> "2".equals(value.getFileType()))
                            .map(value -> value.getFileNetUrl()).toList();
                    if (mList.size() == imageList.size())
                        ImagePreview.getInstance()
                                .setContext(BabyTrendAddActivity.this)
                                .setIndex(position)
                                .setImageList(imageList)
                                .setShowDownButton(false)
                                .setEnableDragClose(true)// 是否启用上拉/下拉关闭
                                .setShowCloseButton(true)// 是否显示关闭页面按钮
                                .start();
                }
            }

            @Override
            public void videoItem(int position) {
                if (mList.size() > position) {
                    // Only video entries open the player; for a video picked here, both the URL
                    // and the cover passed below are the local path that selectVideo stored.
                    if ("3".equals(mList.get(position).getFileType())) {
                        Intent intent = new Intent(BabyTrendAddActivity.this, SimpleVideoPlayActivity.class);
                        intent.putExtra("video_play_url", mList.get(position).getFileNetUrl());
                        intent.putExtra("video_play_img_url", mList.get(position).getFileVideoNetImg());
                        intent.putExtra("video_play_title", "宝贝成长");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 获取读写和拍照权限
     */
    private void getPermissionRequest() {
        // Asks for storage and camera access; the denied list is shown both in a rationale dialog
        // and in a dialog that sends the user to settings.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(new PermissionXCustomDialog(BabyTrendAddActivity.this,
                                "需要您同意以下权限才能正常使用", deniedList));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(new PermissionXCustomDialog(BabyTrendAddActivity.this,
                                "您需要去设置中手动开启以下权限", deniedList));
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // The type menu opens only when all three permissions are granted; a
                        // partial grant just shows a toast.
                        if (allGranted)
                            showFileTypeDialog();
                        else
                            SmartToast.waiting("请开启权限");
                    }
                });
    }

    private void showFileTypeDialog() {
        ArrayList<String> fileTypes = new ArrayList<>();
        fileTypes.add("图片");
        fileTypes.add("视频");
        BottomMenu.showAsStringList(this, fileTypes, new VOnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // Index 0 picks up to nine pictures and index 1 a single video; any other index
                // does nothing.
                if (index == 0) {
                    selectPicture(9);
                } else if (index == 1) {
                    selectVideo();
                }
            }
        });
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.MP4);

        // Only MP4, one file, at most 10 * 60 * 1000 = 600000 ms, which is ten minutes.
        ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                .setMaxCount(1)//设置选择的最大数
                .setColumnCount(4)//设置列数
                .showCamera(true)//显示拍照
                .setOriginal(true)//设置初始原图按钮状态
                .setMaxVideoDuration(10 * 60 * 1000)
                .mimeTypes(mimeTypes)//设置要加载的文件类型，可指定单一类型
                .setSinglePickImageOrVideoType(true)//不能同时选择图片和视频
                .pick(BabyTrendAddActivity.this, new OnImagePickCompleteStringuListener() {
                    @Override
                    public void onImagePickerComplete(ArrayList<String> items) {
                        Logger.d("视频选择-->" + items);
                        // Nothing is uploaded here: the local path is stored as the entry's id,
                        // cover and URL, and the upload waits until submit.
                        if (items.size() > 0) {
                            List<BabyTrendFileBean> fileList = new ArrayList<>();
                            BabyTrendFileBean fileBean = new BabyTrendFileBean();
                            fileBean.setFileType("3");
                            fileBean.setVod_video_id(items.get(0));
                            fileBean.setFileVideoNetImg(items.get(0));
                            fileBean.setFileNetUrl(items.get(0));
                            fileList.add(fileBean);
                            mergeFileList(fileList, "3");
                        }
                    }
                });
    }

    /**
     * 事件点击View
     *
     * @param v 事件源view
     */
    @OnClick({R.id.common_back, R.id.bt_baby_trend_add_submit,})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.bt_baby_trend_add_submit:
                // Without entries the post is text only. The first entry decides the rest, since
                // mList holds one type at a time: pictures are already uploaded, so submission
                // goes straight on with no video id, while a video's local path in getFileNetUrl
                // is uploaded first and submitData runs later from uploadvideoSuccess.
                if (mList.size() == 0) {
                    submitData("");
                } else {
                    BabyTrendFileBean fileBean = mList.get(0);
                    String fileType = fileBean.getFileType();
                    if ("2".equals(fileType)) {
                        submitData("");
                    } else if ("3".equals(fileType)) {
                        WaitDialog.show(BabyTrendAddActivity.this, "正在加载...");
                        mBabyTrendAddPresenter.uploadVideo(BabyTrendAddActivity.this, fileBean.getFileNetUrl());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void submitData(String vodVideoId) {
        // Empty content stops here with a warning before any request; on the video path this check
        // only runs after the upload has finished.
        if (InputValidatorUtils.inputIsEmpty(mEtContent)) {
            TipDialog.show(this, "请输入内容", TipDialog.TYPE.WARNING);
            return;
        }
        String editStr = mEtContent.getText().toString();
        String fileType = "";
        String imgOrImages = "";
        String videoCoverImg = "";
        // fileType becomes "1" for text only, keeps "2" or "3" from the first entry, or is cleared
        // to "" for any other type.
        if (mList.size() == 0) {
            imgOrImages = "";
            videoCoverImg = "";
            fileType = "1";
        } else {
            BabyTrendFileBean fileBean = mList.get(0);
            fileType = fileBean.getFileType();
            if ("2".equals(fileType)) {
                // All picture URLs are joined into one string by StringUtils.listToStr.
                imgOrImages = StringUtils.listToStr(Stream.of(mList).map(value -> value.getFileNetUrl()).toList());
            } else if ("3".equals(fileType)) {
                imgOrImages = "";
                // The cover is the first entry's getFileVideoNetImg, which for a video picked here
                // is the same local path.
                videoCoverImg = fileBean.getFileVideoNetImg();
            } else {
                fileType = "";
            }
        }
        WaitDialog.show(BabyTrendAddActivity.this, "正在请求...");
        mBabyTrendAddPresenter.addData(editStr, imgOrImages, vodVideoId, fileType, videoCoverImg);
    }

    private void selectPicture(int maxCount) {
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                .setMaxCount(maxCount)//设置选择的最大数
                .setColumnCount(4)//设置列数
                .showCamera(true)//显示拍照
                .setOriginal(true)//设置初始原图按钮状态
                .mimeTypes(mimeTypes)//设置要加载的文件类型，可指定单一类型
                .setSinglePickImageOrVideoType(true)//不能同时选择图片和视频
                .pick(BabyTrendAddActivity.this, new OnImagePickCompleteStringuListener() {
                    @Override
                    public void onImagePickerComplete(ArrayList<String> items) {
                        Logger.d("图片选择-->" + items);
                        // The wait dialog shown here stays up through compression and upload;
                        // uploadFileSuccess dismisses it.
                        WaitDialog.show(BabyTrendAddActivity.this, "正在加载...");
                        compressPicture(items);
                    }
                });
    }

    private void compressPicture(List<String> paths) {
        PictureCompressUtils.compressPicture(this, paths, new PictureCompressListener() {
            @Override
            public void successCompress(List<File> files) {
                // The presenter uploads the compressed files and reports back through
                // uploadFileSuccess or uploadFileFail.
                mBabyTrendAddPresenter.uploadManyPicture(files);
            }

            @Override
            public void failCompress(String msg) {
                TipDialog.show(BabyTrendAddActivity.this, msg, TipDialog.TYPE.WARNING);
            }
        });
    }

    @Override
    public void addSuccess(Response<Object> response) {
        // Closes any open BabyTrendActivity now. Once the success tip is dismissed, it starts a
        // new one and finishes this screen, so the list opens again with the new post.
        AppAppActivityUtils.getManager().finishActivity(BabyTrendActivity.class);
        TipDialog.show(BabyTrendAddActivity.this, response.getMsg(), TipDialog.TYPE.SUCCESS)
                .setOnDismissListener(new VOnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(BabyTrendAddActivity.this, BabyTrendActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public void addFail(String errMsg) {
        TipDialog.show(BabyTrendAddActivity.this, errMsg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void uploadFileSuccess(List<BabyTrendFileBean> beans, String fileType) {
        WaitDialog.dismiss();
        mergeFileList(beans, fileType);
    }

    @Override
    public void uploadFileFail(String errMsg) {
        TipDialog.show(BabyTrendAddActivity.this, errMsg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void uploadAudioSuccess(String id, UploadStateType uploadStateType, String filePath) {

    }

    @Override
    public void uploadvideoSuccess(String videoid, UploadStateType uploadStateType) {
        // Only the SUCCESS state goes on to submit; the post delayed by 100 ms on mEtContent runs
        // submitData on the UI thread with the returned id as vodVideoId.
        if (uploadStateType == UploadStateType.SUCCESS) {
            mEtContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    submitData(videoid);
                }
            }, 100);
        }
    }

    @Override
    public void getinfosuccess(String videoId, JSONObject data) {

    }

    /**
     * Appends when every current entry has the incoming type, otherwise replaces the list.
     * Example: mList holds one "3" video and four "2" pictures arrive; the type set is {"3"},
     * which differs from "2", so the list is cleared and ends with the four pictures.
     */
    private void mergeFileList(List<BabyTrendFileBean> beans, String fileType) {
        if (mList.size() > 0) {
            List<String> values = new ArrayList<>(Stream.of(mList)
                    .map(value -> value.getFileType())
                    .collect(Collectors.toSet()));
            if (values.size() == 1 && values.get(0).equals(fileType))//新加加与已加入为同一类文件  图片 or 视频
                mList.addAll(beans);
            else {//清空现有数据  切换新类型文件  图片 or 视频
                mList.clear();
                mList.addAll(beans);
            }
        } else {
            mList.addAll(beans);
        }
        // The adapter's file type always follows the latest merge, even when beans is empty.
        mAdapter.setFileType(fileType);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_trend_add;
    }
}
