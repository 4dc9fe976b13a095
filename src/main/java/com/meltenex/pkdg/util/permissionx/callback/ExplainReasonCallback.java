package com.meltenex.pkdg.util.permissionx.callback;

import com.meltenex.pkdg.util.permissionx.request.ExplainScope;

import java.util.List;

/**
 * <pre>
 *     desc   : 权限被拒绝（还可再次申请）时，向用户解释原因
 * </pre>
 */
public interface ExplainReasonCallback {

    /**
     * @param scope      用于显示解释弹框并再次申请
     * @param deniedList 被拒绝的权限
     */
    void onExplainReason(ExplainScope scope, List<String> deniedList);
}
