/*
 * Bottom sheet dialog built entirely in code: a top bar with cancel, a centred title and confirm
 * sits above a horizontal row that callers fill with NumberPicker wheels through addWheel. Confirm
 * runs the action given to setOnConfirm and then dismisses; cancel only dismisses. Both pickers
 * create one dialog each, add their wheels and register the confirm action in their constructors.
 */
package com.meltenex.pkdg.widget.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meltenex.pkdg.R;

/**
 * 选择器底部弹窗：顶栏（取消、标题、确定）+ 滚轮区
 */
public class PickerDialog extends Dialog {

    private final TextView mTitleView;
    private final LinearLayout mPickerLayout;
    private Runnable mOnConfirm;

    public PickerDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 15dp in pixels, e.g. 30 at density 2.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(0xFF333333);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> {
            // setOnConfirm must have been called before confirm is tapped, since the action is run
            // without a check.
            mOnConfirm.run();
            dismiss();
        });
        bar.addView(cancel);
        // Zero width with weight 1 gives the title all the space left between the two buttons, so
        // it stays centred.
        bar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        mPickerLayout = new LinearLayout(context);
        root.addView(mPickerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        //底部全宽显示
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Bottom gravity plus match-parent width makes the dialog a full-width sheet along the
        // screen bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * 点击确定时执行，之后关闭弹窗
     */
    public void setOnConfirm(Runnable onConfirm) {
        mOnConfirm = onConfirm;
    }

    /**
     * 新建一个等宽的滚轮并加入滚轮区
     */
    public NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);//不弹键盘
        // Zero width with weight 1 splits the row equally, e.g. three wheels get a third each.
        mPickerLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }
}
