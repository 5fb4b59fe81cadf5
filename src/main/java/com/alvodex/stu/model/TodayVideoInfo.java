/*
 * Describes one video entry: links, text, upload time as a String, a unique code and an int
 * rec_level. Every field is public, carries Gson's Expose mark and has a getter and setter;
 * nothing is checked or derived here.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 今日视频信息类
 */

public class TodayVideoInfo implements Serializable {

    /**
     * Expose only matters to a Gson instance built with excludeFieldsWithoutExposeAnnotation; such
     * an instance skips any field here that lacks the mark, so new fields need it too.
     */
    @Expose public String video_url;
    @Expose public String description;
    /**
     * Kept as a String, so sorting or comparing by time needs the caller to parse it.
     */
    @Expose public String upload_at;
    @Expose public String title;
    @Expose public String pic_url;
    @Expose public String share_url;
    @Expose public String unique_code;
    /**
     * The only non-String field; it reads as 0 when absent rather than null.
     */
    @Expose public int rec_level;

    public String getDescription() {
        return description;
    }

    public String getPic_url() {
        return pic_url;
    }

    public int getRec_level() {
        return rec_level;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public String getUpload_at() {
        return upload_at;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setRec_level(int rec_level) {
        this.rec_level = rec_level;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public void setUpload_at(String upload_at) {
        this.upload_at = upload_at;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public String toString() {
        // Prints the six String fields but leaves out unique_code and rec_level.
        return "TodayVideoInfo{" +
                "video_url='" + video_url + '\'' +
                ", description='" + description + '\'' +
                ", upload_at='" + upload_at + '\'' +
                ", title='" + title + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", share_url='" + share_url + '\'' +
                '}';
    }
}
