/*
 * Shows each picker tip as a short Toast in the given context, which is the same behavior as
 * RedBookPresenter.
 */
package com.meltenex.pkdg.widget.imagepicker.style;

import android.content.Context;
import android.widget.Toast;

import com.meltenex.pkdg.widget.imagepicker.presenter.IPickerPresenter;

/**
 * 微信样式
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void tip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
