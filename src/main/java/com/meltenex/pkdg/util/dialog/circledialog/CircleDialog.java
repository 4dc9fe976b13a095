/*
 * Shows an input dialog whose title, hint, initial text, size, length limit and buttons come from
 * a Builder. Builder.show creates the fragment, hands it the builder and applies cancelability.
 * onCreateDialog then builds the window, and createContentView lays out the title, an EditText, a
 * live count against the limit and two equal-width buttons. The builder lives only in memory, so a
 * fragment recreated by the system has none and closes itself at once. The cancel button dismisses
 * on every click, while the confirm button dismisses only when its listener returns true.
 */
package com.meltenex.pkdg.util.dialog.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.meltenex.pkdg.util.dialog.circledialog.view.listener.OnInputClickListener;

/**
 * <pre>
 *     desc   : 带输入框的弹框（标题、输入框、字数统计、取消/确定按钮），由 Builder 配置
 * </pre>
 */
public class CircleDialog extends DialogFragment {

    /**
     * Set only by Builder.show; null after system recreation, since the fragment is then built
     * through its no-argument constructor.
     */
    private Builder mBuilder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Builder b = mBuilder;
        if (b == null) {
            // Recreated by the system: the builder and its listeners stayed with the old screen.
            dismissAllowingStateLoss();
            // The default dialog is returned only so creation can finish while the dismissal goes
            // through.
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView(b));
        dialog.setCanceledOnTouchOutside(b.mCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only gravity and width come from the builder; height keeps the window's default. Width
        // is in pixels, unlike the dp values used for the content.
        lp.gravity = b.mGravity;
        lp.width = b.mWidth;
        window.setAttributes(lp);
        return dialog;
    }

    private View createContentView(final Builder b) {
        int padding = dp(15);
        LinearLayout root = new LinearLayout(requireActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // No bottom padding, since the 48 dp button row closes the layout.
        root.setPadding(padding, padding, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Radius converts from dp, e.g. 8 dp at density 3 is 24 px; the default 0 leaves square
        // corners.
        background.setCornerRadius(dp(b.mRadius));
        root.setBackground(background);

        TextView title = new TextView(requireActivity());
        title.setText(b.mTitle);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(title);

        final EditText input = new EditText(requireActivity());
        input.setHint(b.mInputHint);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The limit counts chars, and the default counter of 0 lets no text in, so callers need
        // setInputCounter with a positive value.
        InputFilter lengthFilter = new InputFilter.LengthFilter(b.mInputCounter);
        // The emoji filter is added only when emoji are not allowed; the length filter applies
        // either way.
        input.setFilters(b.mInputEmoji ? new InputFilter[]{lengthFilter} : new InputFilter[]{lengthFilter, EMOJI_FILTER});
        // Set after the filters, so the initial text passes through them: it is cut to the limit,
        // and emoji are removed when they are barred.
        input.setText(b.mInputText);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(b.mInputHeight));
        inputParams.topMargin = padding;
        root.addView(input, inputParams);

        // 字数统计
        final TextView counter = new TextView(requireActivity());
        counter.setGravity(Gravity.END);
        counter.setTextColor(Color.parseColor("#999999"));
        // Starts from the text just set, e.g. hello with a limit of 50 shows 5/50 before any
        // typing.
        counter.setText(input.length() + "/" + b.mInputCounter);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the Editable after each change, which already reflects the filters.
                counter.setText(s.length() + "/" + b.mInputCounter);
            }
        });
        root.addView(counter);

        LinearLayout buttons = new LinearLayout(requireActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(createButton(b.mNegativeText, "#999999", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the negative listener, which may be null.
                dismissAllowingStateLoss();
                if (b.mNegativeListener != null) {
                    b.mNegativeListener.onClick(v);
                }
            }
        }), new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(createButton(b.mPositiveText, "#64BDDE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPositiveInputListener is called without a null check, so setPositiveInput must
                // be called before show; its boolean decides whether the dialog closes.
                if (b.mPositiveInputListener.onClick(input.getText().toString(), v)) {
                    dismissAllowingStateLoss();
                }
            }
        }), new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);
        return root;
    }

    private TextView createButton(String text, String color, View.OnClickListener listener) {
        TextView button = new TextView(requireActivity());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setOnClickListener(listener);
        return button;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel by adding 0.5 before truncation.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /* 过滤表情符号 */
    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                // Drops each UTF-16 surrogate, the halves of characters beyond the Basic
                // Multilingual Plane where most emoji sit. It also drops each OTHER_SYMBOL char,
                // such as U+263A, so a, U+263A, b becomes ab.
                if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                    sb.append(source.charAt(i));
                }
            }
            // Returning null keeps the source unchanged when nothing was removed; otherwise the
            // filtered text replaces it.
            return sb.length() == end - start ? null : sb;
        }
    };

    /**
     * 构建器
     */
    public static class Builder {

        /**
         * Defaults: outside taps and back both cancel, and the dialog is centered and fills the
         * width.
         */
        private boolean mCanceledOnTouchOutside = true;
        private boolean mCancelable = true;
        private String mTitle;
        private String mInputHint;
        private String mInputText;
        /* 输入框高度（dp） */
        private int mInputHeight;
        /* 是否允许输入表情 */
        private boolean mInputEmoji = true;
        /* 最多字数 */
        private int mInputCounter;
        /* 圆角（dp） */
        private int mRadius;
        private int mGravity = Gravity.CENTER;
        /* 宽度（px），默认铺满 */
        private int mWidth = WindowManager.LayoutParams.MATCH_PARENT;
        private String mNegativeText;
        private View.OnClickListener mNegativeListener;
        private String mPositiveText;
        private OnInputClickListener mPositiveInputListener;

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setInputHint(String hint) {
            mInputHint = hint;
            return this;
        }

        public Builder setInputText(String text) {
            mInputText = text;
            return this;
        }

        public Builder setInputHeight(int height) {
            mInputHeight = height;
            return this;
        }

        public Builder setInputEmoji(boolean emoji) {
            mInputEmoji = emoji;
            return this;
        }

        public Builder setInputCounter(int maxLength) {
            mInputCounter = maxLength;
            return this;
        }

        public Builder setRadius(int radius) {
            mRadius = radius;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        /**
         * 取消按钮，点击后关闭弹框再回调
         */
        public Builder setNegative(String text, View.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        /**
         * 确定按钮，回调返回 true 时关闭弹框
         */
        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            mPositiveText = text;
            mPositiveInputListener = listener;
            return this;
        }

        public CircleDialog show(FragmentManager fragmentManager) {
            CircleDialog dialog = new CircleDialog();
            dialog.mBuilder = this;
            // Cancelability goes to the fragment here, while the outside-touch flag is applied in
            // onCreateDialog.
            dialog.setCancelable(mCancelable);
            // Tagged CircleDialog; the view is built later, when the fragment manager creates the
            // dialog.
            dialog.show(fragmentManager, "CircleDialog");
            return dialog;
        }
    }
}
