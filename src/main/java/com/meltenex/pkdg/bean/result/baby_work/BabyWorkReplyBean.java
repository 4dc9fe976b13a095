/*
 * Holds one reply: ids, text, video and music URLs, a reply_type code, operator details, an
 * is_self marker, image URLs and a list of BabyWorkCommentBean entries. It implements
 * MultiItemEntity by overriding getItemType, which turns reply_type into an int item type in the
 * range 0 to 3. The two list getters never return null, but every String getter can. Changing the
 * reply_type codes means updating getItemType, since nothing else here reads that field.
 */
package com.meltenex.pkdg.bean.result.baby_work;

import com.meltenex.pkdg.widget.brvah.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class BabyWorkReplyBean implements MultiItemEntity{

    private String id;
    private String task_id;
    private String reply_content;
    private String reply_video_url;
    private String reply_video_image;
    private String reply_music_url;
    /**
     * reply_type is a String code that getItemType compares by exact text, so values such as " 2"
     * or "02" do not match and fall to type 0.
     */
    private String reply_type;
    private String created_at;
    private String reply_operator_id;
    private String reply_operator_name;
    private String reply_operator_photo;
    private String student_id;
    /**
     * is_self is a String, not a boolean; this class never interprets it.
     */
    private String is_self;
    private String vod_video_id;
    private List<String> reply_images;
    private List<BabyWorkCommentBean> comment_list;
    public String getVod_video_id() {
        return vod_video_id;
    }

    public void setVod_video_id(String vod_video_id) {
        this.vod_video_id = vod_video_id;
    }
    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    /**
     * Returns a fresh empty ArrayList when unset. It isn't stored, so adding to the returned list
     * has no lasting effect; use setComment_list instead.
     */
    public List<BabyWorkCommentBean> getComment_list() {
        return comment_list == null ? new ArrayList<>() : comment_list;
    }

    public void setComment_list(List<BabyWorkCommentBean> comment_list) {
        this.comment_list = comment_list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getReply_video_url() {
        return reply_video_url;
    }

    public void setReply_video_url(String reply_video_url) {
        this.reply_video_url = reply_video_url;
    }

    public String getReply_video_image() {
        return reply_video_image;
    }

    public void setReply_video_image(String reply_video_image) {
        this.reply_video_image = reply_video_image;
    }

    public String getReply_music_url() {
        return reply_music_url;
    }

    public void setReply_music_url(String reply_music_url) {
        this.reply_music_url = reply_music_url;
    }

    public String getReply_type() {
        return reply_type;
    }

    public void setReply_type(String reply_type) {
        this.reply_type = reply_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getReply_operator_id() {
        return reply_operator_id;
    }

    public void setReply_operator_id(String reply_operator_id) {
        this.reply_operator_id = reply_operator_id;
    }

    public String getReply_operator_name() {
        return reply_operator_name;
    }

    public void setReply_operator_name(String reply_operator_name) {
        this.reply_operator_name = reply_operator_name;
    }

    public String getReply_operator_photo() {
        return reply_operator_photo;
    }

    public void setReply_operator_photo(String reply_operator_photo) {
        this.reply_operator_photo = reply_operator_photo;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    /**
     * Same null fallback as getComment_list: never null, but a new list that isn't kept when the
     * field is unset.
     */
    public List<String> getReply_images() {
        return reply_images == null ? new ArrayList<>() : reply_images;
    }

    public void setReply_images(List<String> reply_images) {
        this.reply_images = reply_images;
    }

    /**
     * Maps reply_type to an item type: "2" gives 1, "3" gives 2, "4" gives 3, and anything else
     * gives 0.
     */
    @Override
    public int getItemType() {

        // Calling equals on the literal avoids a NullPointerException when reply_type is null; a
        // null code then fails every test and reaches the default.
        if ("2".equals(reply_type)) {
            return 1;
        } else if ("3".equals(reply_type)) {
            return 2;
        } else if ("4".equals(reply_type)) {
            return 3;
        } else {
            // The default branch catches every unmatched code, e.g. "1", "5", "" or null, so
            // unknown codes all share item type 0.
            return 0;
        }
    }
}
