/*
 * Builds a no-title permission dialog in code: a white rounded panel with the message, one bullet
 * per readable permission name, and an end-aligned row with cancel and confirm labels. The labels
 * get no click handling here. Callers fetch them through getPositiveButton and getNegativeButton
 * and attach their own actions, and getPermissionsToRequest returns the list passed in. A
 * transparent window background leaves only the rounded panel visible.
 */
package com.meltenex.pkdg.util.permissionx.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 *     desc   : 权限说明弹框：说明文字、权限列表、确定/取消按钮（按钮事件由 ExplainScope/ForwardScope 设置）
 * </pre>
 */
public class PermissionXCustomDialog extends Dialog {

    private final List<String> mPermissions;
    private final TextView mTvPositive;
    private final TextView mTvNegative;

    public PermissionXCustomDialog(Context context, String message, List<String> permissions) {
        super(context);
        // The caller's list reference is kept as is and handed back by getPermissionsToRequest.
        mPermissions = permissions;
        // The Android window rule is that a feature request must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is 0 because the buttons' 16dp padding already spaces them from the
        // edge.
        root.setPadding(padding, padding, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextColor(Color.parseColor("#333333"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(tvMessage);

        // 同一权限组只显示一次
        Set<String> names = new LinkedHashSet<>();
        // The LinkedHashSet keeps first-seen order and drops repeats, so READ_ and
        // WRITE_EXTERNAL_STORAGE both map to one storage bullet.
        for (String permission : permissions) {
            names.add(permissionName(permission));
        }
        for (String name : names) {
            TextView tvName = new TextView(context);
            tvName.setText("· " + name);
            tvName.setTextColor(Color.parseColor("#666666"));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvName.setPadding(0, dp(8), 0, 0);
            root.addView(tvName);
        }

        LinearLayout buttons = new LinearLayout(context);
        // Gravity.END puts the buttons at the trailing edge, which is the right side in
        // left-to-right layouts.
        buttons.setGravity(Gravity.END);
        mTvNegative = createButton(context, "取消", "#999999");
        mTvPositive = createButton(context, "确定", "#64BDDE");
        // Adding cancel first places it before confirm in the row.
        buttons.addView(mTvNegative);
        buttons.addView(mTvPositive);
        root.addView(buttons);
        setContentView(root);
        // Without a transparent window background, the default dialog background would hide the
        // panel's rounded corners.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public View getPositiveButton() {
        return mTvPositive;
    }

    public View getNegativeButton() {
        return mTvNegative;
    }

    /**
     * 确定后要再次申请的权限
     */
    public List<String> getPermissionsToRequest() {
        return mPermissions;
    }

    private TextView createButton(Context context, String text, String color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 16dp on every side enlarges the tap area around the short text.
        button.setPadding(dp(16), dp(16), dp(16), dp(16));
        return button;
    }

    /**
     * 权限的中文名称
     */
    private static String permissionName(String permission) {
        // A String switch compares with equals; an unlisted permission, such as
        // ACCESS_FINE_LOCATION, shows its raw "android.permission..." string.
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.READ_PHONE_STATE:
                return "读取手机状态";
            case Manifest.permission.CALL_PHONE:
                return "拨打电话";
            default:
                return permission;
        }
    }

    private int dp(int value) {
        // Same rounding as the comment dialog: at density 3, dp(20) gives 60 + 0.5, which
        // truncates to 60.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
