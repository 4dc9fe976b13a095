package com.meltenex.pkdg.util.version_update.proxy;

import com.meltenex.pkdg.util.version_update.entity.UpdateEntity;
import com.meltenex.pkdg.util.version_update.listener.IUpdateParseCallback;

/**
 * <pre>
 *     desc   : 版本检查接口返回内容的解析器
 * </pre>
 */
public interface IUpdateParser {

    /**
     * 同步解析（isAsyncParser 为 false 时使用）
     * @return 更新信息，无法解析时为 null
     */
    UpdateEntity parseJson(String json) throws Exception;

    /**
     * 异步解析（isAsyncParser 为 true 时使用），结果交给 callback
     */
    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    /**
     * 是否异步解析
     */
    boolean isAsyncParser();
}
