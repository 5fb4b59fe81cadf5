/*
 * Holds a checksum, code, int type and study_video string for one study video item, with getters,
 * setters and a toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Info:幼儿园学习视频
 */
public class KindergartenVideoLearn implements Serializable{

    /**
     * checksum, code and type sit beside study_video with no check tying them together; all
     * strings start null and type starts at 0.
     */
    public String checksum;
    public String code;
    public int type;
    public String study_video;

    public String getChecksum() {
        return checksum;
    }

    public String getCode() {
        return code;
    }

    public String getStudy_video() {
        return study_video;
    }

    public int getType() {
        return type;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStudy_video(String study_video) {
        this.study_video = study_video;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and type printed bare, e.g. type 3 gives type=3.
        return "KindergartenVideoLearn{" +
                "checksum='" + checksum + '\'' +
                ", code='" + code + '\'' +
                ", type=" + type +
                ", study_video='" + study_video + '\'' +
                '}';
    }
}
