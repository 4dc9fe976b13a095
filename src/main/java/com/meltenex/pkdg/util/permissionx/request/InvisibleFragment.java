/*
 * Drives one permission request from a headless fragment attached to the activity. request stores
 * the list and three callbacks, then opens the system dialog. onPermissionResult sorts what is
 * still denied and hands it to the explain callback, else the settings callback, else reports the
 * result. ExplainScope and ForwardScope call back into requestAgain, forwardToSettings or
 * finishRequest, so one request may pass through several system dialogs before RequestCallback
 * hears the result.
 */
package com.meltenex.pkdg.util.permissionx.request;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meltenex.pkdg.util.permissionx.callback.ExplainReasonCallback;
import com.meltenex.pkdg.util.permissionx.callback.ForwardToSettingsCallback;
import com.meltenex.pkdg.util.permissionx.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 无界面的 Fragment，负责弹出系统权限申请框和跳转设置页并接收结果
 * </pre>
 */
public class InvisibleFragment extends Fragment {

    private static final String TAG = "PermissionXInvisibleFragment";

    /**
     * Both launchers are registered in field initializers, so registration happens at
     * construction, before the fragment is created, as the Activity Result API requires. The
     * result map is ignored, and onPermissionResult rechecks each permission itself.
     */
    private final ActivityResultLauncher<String[]> mPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionResult());

    /* 从设置页返回后直接给出结果 */
    private final ActivityResultLauncher<Intent> mSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> finishRequest());

    private List<String> mPermissions;
    private ExplainReasonCallback mExplainReasonCallback;
    private ForwardToSettingsCallback mForwardToSettingsCallback;
    private RequestCallback mRequestCallback;

    /**
     * 取得页面上的实例，没有时添加
     */
    public static InvisibleFragment get(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The tag lets a later call on the same activity reuse the attached fragment.
        InvisibleFragment fragment = (InvisibleFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new InvisibleFragment();
            // commitNow attaches the fragment before returning, so the caller can launch a request
            // right away.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * 开始申请
     */
    public void request(List<String> permissions, ExplainReasonCallback explainReasonCallback,
                        ForwardToSettingsCallback forwardToSettingsCallback, RequestCallback requestCallback) {
        mPermissions = permissions;
        mExplainReasonCallback = explainReasonCallback;
        mForwardToSettingsCallback = forwardToSettingsCallback;
        mRequestCallback = requestCallback;
        // The first round sends the full list. Later rounds may send only part of it, while
        // mPermissions keeps the full list for the result.
        requestAgain(permissions);
    }

    void requestAgain(List<String> permissions) {
        mPermissionLauncher.launch(permissions.toArray(new String[0]));
    }

    /**
     * 打开本应用的设置页
     */
    void forwardToSettings() {
        mSettingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null)));
    }

    /**
     * 按当前授权状态回调结果
     */
    void finishRequest() {
        if (mRequestCallback == null) {
            // Recreated by the system: the request and its callbacks stayed with the old screen.
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Each stored permission lands in exactly one list, so an empty request gives
        // onResult(true, [], []).
        for (String permission : mPermissions) {
            (isGranted(permission) ? granted : denied).add(permission);
        }
        mRequestCallback.onResult(denied.isEmpty(), granted, denied);
    }

    /**
     * 系统申请框返回：可再次申请的交给解释回调，永久拒绝的交给去设置回调，否则给出结果
     */
    private void onPermissionResult() {
        if (mRequestCallback == null) {
            return;
        }
        List<String> rationale = new ArrayList<>();
        List<String> permanent = new ArrayList<>();
        for (String permission : mPermissions) {
            // Granted ones are dropped. A denied one for which the system offers a rationale can
            // still be asked again; any other is treated as permanently denied.
            if (!isGranted(permission)) {
                (shouldShowRequestPermissionRationale(permission) ? rationale : permanent).add(permission);
            }
        }
        // Rationale wins over permanent. With CAMERA denied with rationale and RECORD_AUDIO
        // permanently denied, only CAMERA is explained, and RECORD_AUDIO reaches the settings
        // callback only in a later round where no rationale remains. A missing callback falls
        // through to the next branch.
        if (!rationale.isEmpty() && mExplainReasonCallback != null) {
            mExplainReasonCallback.onExplainReason(new ExplainScope(this), rationale);
        } else if (!permanent.isEmpty() && mForwardToSettingsCallback != null) {
            mForwardToSettingsCallback.onForwardToSettings(new ForwardScope(this), permanent);
        } else {
            finishRequest();
        }
    }

    /**
     * Reads the live grant state, so a result taken after the settings page reflects changes made
     * there.
     */
    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
