/*
 * A chained builder for a runtime permission request. init ties it to a FragmentActivity,
 * permissions adds names, and the two optional callbacks are stored. request checks the listed
 * permissions in order. At the first one not granted, it hands the whole list and all callbacks to
 * the activity's InvisibleFragment and returns; if none is missing, it reports all as granted at
 * once.
 */
package com.meltenex.pkdg.util.permissionx;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.meltenex.pkdg.util.permissionx.callback.ExplainReasonCallback;
import com.meltenex.pkdg.util.permissionx.callback.ForwardToSettingsCallback;
import com.meltenex.pkdg.util.permissionx.callback.RequestCallback;
import com.meltenex.pkdg.util.permissionx.request.InvisibleFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : 运行时权限申请
 *     用法   : PermissionX.init(activity).permissions(...).onExplainRequestReason(...)
 *              .onForwardToSettings(...).request(callback)
 * </pre>
 */
public class PermissionX {

    private final FragmentActivity mActivity;
    /**
     * Calls to permissions append, so two calls add up and duplicates are kept.
     */
    private final List<String> mPermissions = new ArrayList<>();
    private ExplainReasonCallback mExplainReasonCallback;
    private ForwardToSettingsCallback mForwardToSettingsCallback;

    private PermissionX(FragmentActivity activity) {
        mActivity = activity;
    }

    public static PermissionX init(FragmentActivity activity) {
        return new PermissionX(activity);
    }

    /**
     * 要申请的权限
     */
    public PermissionX permissions(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * 权限被拒绝且还可再次申请时回调
     */
    public PermissionX onExplainRequestReason(ExplainReasonCallback callback) {
        mExplainReasonCallback = callback;
        return this;
    }

    /**
     * 权限被永久拒绝时回调
     */
    public PermissionX onForwardToSettings(ForwardToSettingsCallback callback) {
        mForwardToSettingsCallback = callback;
        return this;
    }

    /**
     * 申请权限：已全部授予时立即回调，否则弹出系统申请框
     */
    public void request(RequestCallback callback) {
        for (String permission : mPermissions) {
            // The loop stops at the first missing permission, and the full list, including already
            // granted ones, goes to the fragment.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                InvisibleFragment.get(mActivity).request(mPermissions, mExplainReasonCallback,
                        mForwardToSettingsCallback, callback);
                return;
            }
        }
        // With an empty list the loop never runs and the callback gets true with two empty lists;
        // copies keep the callback from changing mPermissions.
        callback.onResult(true, new ArrayList<>(mPermissions), new ArrayList<>());
    }
}
