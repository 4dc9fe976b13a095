/*
 * A comment box pinned to the bottom of the screen, built entirely in code as a white horizontal
 * row with a stretching EditText and a "send" label. The constructor builds the row and sets it as
 * the content view. onCreate then stretches the window to full width at the bottom and raises the
 * soft keyboard. A tap on the label runs sendText, which warns and stays open on empty input, and
 * otherwise dismisses and passes the trimmed text to the listener from setOnTextSendListener.
 */
package com.meltenex.pkdg.util.dialog.comment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.smartshow.SmartToast;

/**
 * <pre>
 *     desc   : 底部评论输入框，点击发送后关闭并回调输入内容
 * </pre>
 */
public class CommentInputMsgDialog extends Dialog {

    /**
     * 发送回调
     */
    public interface OnTextSendListener {
        /**
         * Receives the trimmed, non-empty text once the dialog has already been told to dismiss.
         */
        void onTextSend(String msg);
    }

    private final EditText mEtMsg;
    private OnTextSendListener mOnTextSendListener;

    public CommentInputMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
        // One 10dp value in pixels is shared by the row's padding and the send label's padding.
        int padding = dp(10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        mEtMsg = new EditText(context);
        mEtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEtMsg.setMaxLines(4);
        // Width 0 with weight 1 makes the EditText take all the width the send label leaves free.
        root.addView(mEtMsg, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(Color.parseColor("#64BDDE"));
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The right padding is 0 because the row's own right padding already spaces the label from
        // the edge.
        send.setPadding(padding, padding, 0, padding);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        root.addView(send);
        setContentView(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity and width are set here, after super.onCreate, because the window exists by now
        // and the attributes take effect on show.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // 弹出时直接显示软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focus goes to the input so the forced keyboard types into it straight away.
        mEtMsg.requestFocus();
    }

    public void setHint(String hint) {
        mEtMsg.setHint(hint);
    }

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    /**
     * 内容为空时提示，不发送
     */
    private void sendText() {
        // Trimming makes whitespace-only input count as empty; for example "   " becomes "" and
        // shows the warning.
        String msg = mEtMsg.getText().toString().trim();
        if (StringUtils.isEmpty(msg)) {
            SmartToast.warning("请输入内容");
            return;
        }
        // Dismiss runs before the callback, so the dialog is already closing when the listener
        // runs; with no listener the tap only closes it.
        dismiss();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, dp(10) is
        // 27.5 + 0.5 = 28.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
