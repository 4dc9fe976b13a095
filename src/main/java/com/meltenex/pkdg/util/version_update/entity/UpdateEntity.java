/*
 * Holds one parsed version-check result. Each setter returns the entity so a parser can chain
 * calls. XUpdate reads the update and force flags, the version name, the update text and the
 * download URL.
 */
package com.meltenex.pkdg.util.version_update.entity;

/**
 * <pre>
 *     desc   : 版本更新信息，由 IUpdateParser 解析得到
 * </pre>
 */
public class UpdateEntity {

    /* 是否有新版本 */
    private boolean mHasUpdate;
    /* 是否强制更新 */
    private boolean mIsForce;
    /* 是否可忽略该版本 */
    private boolean mIsIgnorable;
    /* 版本号 */
    private int mVersionCode;
    /* 版本名称 */
    private String mVersionName;
    /* 更新内容 */
    private String mUpdateContent;
    /* 下载地址 */
    private String mDownloadUrl;
    /* 安装包大小 */
    private long mSize;

    /**
     * Defaults to false, so an entity whose parser never sets it produces no prompt.
     */
    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    /**
     * When true, XUpdate shows a dialog that cannot be cancelled and that stays open after the
     * positive button.
     */
    public boolean isForce() {
        return mIsForce;
    }

    public UpdateEntity setForce(boolean force) {
        mIsForce = force;
        return this;
    }

    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        mIsIgnorable = isIgnorable;
        return this;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        mVersionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    /**
     * XUpdate passes it to Uri.parse and opens it with ACTION_VIEW from the positive button.
     */
    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public UpdateEntity setSize(long size) {
        mSize = size;
        return this;
    }
}
