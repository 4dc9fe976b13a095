/*
 * Wraps the reason dialog that an ExplainReasonCallback receives. Confirming dismisses it and asks
 * InvisibleFragment again for the dialog's permissions; declining dismisses it and reports the
 * current result.
 */
package com.meltenex.pkdg.util.permissionx.request;

import com.meltenex.pkdg.util.permissionx.dialog.PermissionXCustomDialog;

/**
 * <pre>
 *     desc   : 解释权限用途：确定后再次申请，取消后给出结果
 * </pre>
 */
public class ExplainScope {

    private final InvisibleFragment mFragment;

    ExplainScope(InvisibleFragment fragment) {
        mFragment = fragment;
    }

    public void showRequestReasonDialog(final PermissionXCustomDialog dialog) {
        dialog.getPositiveButton().setOnClickListener(v -> {
            dialog.dismiss();
            // Only the dialog's permissions are asked again, but the final result still covers the
            // fragment's whole original list.
            mFragment.requestAgain(dialog.getPermissionsToRequest());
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
