/*
 * Wraps the go-to-settings dialog that a ForwardToSettingsCallback receives. Confirming dismisses
 * it and opens the app's details page; declining dismisses it and reports the result at once.
 */
package com.meltenex.pkdg.util.permissionx.request;

import com.meltenex.pkdg.util.permissionx.dialog.PermissionXCustomDialog;

/**
 * <pre>
 *     desc   : 引导去设置：确定后打开设置页，返回后给出结果；取消后直接给出结果
 * </pre>
 */
public class ForwardScope {

    private final InvisibleFragment mFragment;

    ForwardScope(InvisibleFragment fragment) {
        mFragment = fragment;
    }

    public void showForwardToSettingsDialog(final PermissionXCustomDialog dialog) {
        dialog.getPositiveButton().setOnClickListener(v -> {
            dialog.dismiss();
            // The result comes later, when InvisibleFragment's settings launcher sees the user
            // return.
            mFragment.forwardToSettings();
        });
        dialog.getNegativeButton().setOnClickListener(v -> {
            dialog.dismiss();
            mFragment.finishRequest();
        });
        // 只能通过按钮关闭，保证一定有结果
        dialog.setCancelable(false);
        dialog.show();
    }
}
