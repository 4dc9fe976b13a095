package com.meltenex.pkdg.widget.imagepicker.presenter;

import android.content.Context;

/**
 * 选择器样式
 */
public interface IPickerPresenter {

    /**
     * 提示（超出数量、视频过长等）
     */
    void tip(Context context, String msg);
}
