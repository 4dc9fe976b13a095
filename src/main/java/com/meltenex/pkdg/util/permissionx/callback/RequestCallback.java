package com.meltenex.pkdg.util.permissionx.callback;

import java.util.List;

/**
 * <pre>
 *     desc   : 权限申请结果
 * </pre>
 */
public interface RequestCallback {

    /**
     * @param allGranted  是否全部授予
     * @param grantedList 已授予的权限
     * @param deniedList  被拒绝的权限
     */
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
