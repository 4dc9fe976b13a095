package com.meltenex.pkdg.util.permissionx.callback;

import com.meltenex.pkdg.util.permissionx.request.ForwardScope;

import java.util.List;

/**
 * <pre>
 *     desc   : 权限被永久拒绝时，引导用户去设置中开启
 * </pre>
 */
public interface ForwardToSettingsCallback {

    /**
     * @param scope      用于显示去设置的弹框
     * @param deniedList 被永久拒绝的权限
     */
    void onForwardToSettings(ForwardScope scope, List<String> deniedList);
}
