/*
 * One parent-child task in a list. getItemType maps the server's task_type code onto a zero-based
 * adapter view type. task_type has no getter, so outside code sees the type only through that
 * mapping.
 */
package com.meltenex.pkdg.bean.result.baby_work;

import com.meltenex.pkdg.widget.brvah.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲子任务列表项，按 task_type 分布局
 */
public class BabyWorkBean implements MultiItemEntity {

    private String id;
    //1:文字 2:图片 3:视频 4:音频
    private String task_type;
    private String teacher_photo;
    private String operator_name;
    private String created_at;
    private String content;
    private String finished_num;
    /**
     * Starts empty, so tasks without pictures need no null check unless the field is overwritten
     * with null.
     */
    private List<String> images = new ArrayList<>();
    private String video_image;
    private String video_url;
    private String vod_video_id;

    public String getId() {
        return id;
    }

    public String getTeacher_photo() {
        return teacher_photo;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public String getFinished_num() {
        return finished_num;
    }

    public List<String> getImages() {
        return images;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVod_video_id() {
        return vod_video_id;
    }

    /**
     * task_type "2" 对应 1，"3" 对应 2，"4" 对应 3，其他为 0（文字）
     */
    @Override
    public int getItemType() {
        // Calling equals on the literal tolerates a null task_type, which reaches the else branch.
        // For example, "3" returns 2, while "1", null or "9" all return 0.
        if ("2".equals(task_type)) {
            return 1;
        } else if ("3".equals(task_type)) {
            return 2;
        } else if ("4".equals(task_type)) {
            return 3;
        } else {
            return 0;
        }
    }
}
