/*
 * Shows one image, given by the "img" intent extra, in a zoomable PhotoView. The right title
 * button requests both storage permissions, with dialogs for a rationale and for the settings
 * screen. Once both are granted, addComma captures the PhotoView as a bitmap, saves it and shows
 * the saved path or a failure toast.
 */
package com.meltenex.pkdg.widget.imageopen;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.xuexiang.xutil.tip.ToastUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.permissionx.PermissionX;
import com.meltenex.pkdg.util.permissionx.callback.ExplainReasonCallback;
import com.meltenex.pkdg.util.permissionx.callback.ForwardToSettingsCallback;
import com.meltenex.pkdg.util.permissionx.callback.RequestCallback;
import com.meltenex.pkdg.util.permissionx.dialog.PermissionXCustomDialog;
import com.meltenex.pkdg.util.permissionx.request.ExplainScope;
import com.meltenex.pkdg.util.permissionx.request.ForwardScope;
import com.meltenex.pkdg.widget.preview_image.tool.image.ImageUtil;

import io.rong.photoview.PhotoView;

import java.io.File;
import java.util.List;

public class ImageOpenActivity extends BaseMvpActivity {
    /**
     * These fields are set by ImageOpenActivity_ViewBinding, so they must stay non-private.
     */
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right)
    TextView commonright;
    @BindView(R.id.common_back)
    TextView common_back;
    @BindView(R.id.photo_view)
    PhotoView photoview;

    @Override
    protected int getContentView() {
        return R.layout.activity_imageopen;
    }

    @Override
    public void init() {
        mTvTitle.setText("图片预览");
        common_back.setOnClickListener(view -> finish());

        // The extra may be missing; GlideUtil receives the default mipmap resource alongside it.
        GlideUtil.showImgImageViewNotNull(this,getIntent().getStringExtra("img"),photoview,R.mipmap.ic_v_default);


        commonright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissionX();
            }
        });
    }

    private void requestPermissionX() {
        // Both read and write storage are requested; the two callbacks show custom dialogs listing
        // the permissions still denied.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(new PermissionXCustomDialog(ImageOpenActivity.this, "需要您同意以下权限才能正常使用", deniedList));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(new PermissionXCustomDialog(ImageOpenActivity.this, "您需要去设置中手动开启以下权限", deniedList));
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // Saving happens only when every requested permission is granted; a
                        // partial grant only shows the toast.
                        if (allGranted) {
                            addComma(photoview);
                        } else {
                            Toast.makeText(ImageOpenActivity.this, "请开启权限", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Saves what the view currently draws, captured by ImageUtil, not the source file.
     */
    public void addComma(View view) {
        try {
            //保存图片
            Bitmap bitmap = ImageUtil.captureView(view);

            // The file name is the current time in milliseconds, so repeated saves get different
            // names unless two fall in the same millisecond.
            File file = ImageUtil.saveBitmap(bitmap, System.currentTimeMillis() + "", this);

            // The SD root prefix is removed, so the toast shows a path relative to it.
            ToastUtils.toast("保存路径：" + file.getAbsolutePath().replace(ImageUtil.getSDRootPath(), ""));
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.toast("保存失败");
        }

    }
}
