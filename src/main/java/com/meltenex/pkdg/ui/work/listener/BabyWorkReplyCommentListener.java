/*
 * Callback reporting a tap on one comment within one work item.
 */
package com.meltenex.pkdg.ui.work.listener;

public interface BabyWorkReplyCommentListener {
    void commentClick(int workPosition,int commontPosition);
}
