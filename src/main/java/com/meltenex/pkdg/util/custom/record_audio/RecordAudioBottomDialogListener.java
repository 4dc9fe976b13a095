package com.meltenex.pkdg.util.custom.record_audio;

/**
 * <pre>
 *     desc   : 录音完成回调
 * </pre>
 */
public interface RecordAudioBottomDialogListener {

    /**
     * 录音成功，弹框已关闭
     * @param audioPath 录音文件的本地路径
     */
    void recordAudioSuccess(String audioPath);
}
