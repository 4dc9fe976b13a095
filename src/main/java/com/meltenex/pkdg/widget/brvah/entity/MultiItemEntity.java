package com.meltenex.pkdg.widget.brvah.entity;

/**
 * 多布局条目：BaseMultiItemQuickAdapter 按 getItemType() 选择布局
 */
public interface MultiItemEntity {

    int getItemType();
}
