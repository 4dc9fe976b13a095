package com.meltenex.pkdg.util.custom.compress;

import java.io.File;
import java.util.List;

/**
 * <pre>
 *     desc   : 图片压缩结果，在主线程回调
 * </pre>
 */
public interface PictureCompressListener {

    /**
     * 压缩成功
     * @param files 压缩后的文件，顺序与传入的路径相同
     */
    void successCompress(List<File> files);

    /**
     * 压缩失败
     * @param msg 错误信息
     */
    void failCompress(String msg);
}
