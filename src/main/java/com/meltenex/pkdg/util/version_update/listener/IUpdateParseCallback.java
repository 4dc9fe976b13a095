package com.meltenex.pkdg.util.version_update.listener;

import com.meltenex.pkdg.util.version_update.entity.UpdateEntity;

/**
 * <pre>
 *     desc   : 异步解析的结果回调
 * </pre>
 */
public interface IUpdateParseCallback {

    /**
     * @param updateEntity 解析结果，解析失败为 null
     */
    void onParseResult(UpdateEntity updateEntity);
}
