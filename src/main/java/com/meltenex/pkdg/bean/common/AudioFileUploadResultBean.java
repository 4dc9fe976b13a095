package com.meltenex.pkdg.bean.common;

/**
 * 音频上传接口（audioUpload）的返回，界面不读取其内容
 */
public class AudioFileUploadResultBean {
}
