/*
 * Screen where the user types a report. Submit rejects empty text with an error tip; otherwise it
 * shows a wait dialog, then two seconds later dismisses it and closes the screen.
 */
package com.meltenex.pkdg.ui.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.util.dialog.v3.TipDialog;
import com.meltenex.pkdg.util.dialog.v3.WaitDialog;

public class ChatReportActivity extends BaseMvpActivity {

    @BindView(R.id.et_chat_report)
    EditText mEditText;

    @Override
    protected int getContentView() {
        return R.layout.activity_chat_report;
    }

    @Override
    public void init() {

    }

    @OnClick({R.id.bt_chat_report_submit,
            R.id.common_back,})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.bt_chat_report_submit: {
                submitData();
                break;
            }
            case R.id.common_back: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only emptiness is checked: TextUtils.isEmpty treats null and zero-length text alike, so
     * whitespace-only text passes. The delayed task is posted on the edit text's handler and runs
     * after 2000 ms.
     */
    private void submitData() {
        if (TextUtils.isEmpty(mEditText.getText())) {
            TipDialog.show(this, "请输入举报内容", TipDialog.TYPE.ERROR);
            return;
        }
        WaitDialog.show(this, "正在请求...");
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                WaitDialog.dismiss();
                finish();
            }
        }, 2000);
    }

}
