/*
 * Carries medal data for one course together with a list of MedalsRecord entries and three comment
 * video paths. The video getters turn a stored relative path into an absolute one by prefixing
 * baseUrl, and they write the result back into the field, so a later call returns the already
 * prefixed value. All other accessors read or write their field directly.
 */
package com.alvodex.stu.model;

import org.apache.commons.lang3.StringUtils;

import java.io.Serializable;
import java.util.List;

public class MedalBean implements Serializable {

    /**
     * Public, non-final and set per instance, so it can be changed before a video getter runs;
     * once a field has been prefixed, later changes to baseUrl do not affect it. It is also
     * serialized with the object.
     */
    public String baseUrl = "http://avatars.example/";
    public String courseId;
    public String knowledge;
    public int medal_creativity;
    /**
     * A String here, while MedalsRecord.level is an int; comparing them needs an explicit
     * conversion.
     */
    public String level;
    public String englishName;
    public String startTime;
    public List<MedalsRecord> medalsRecord;
    public int zan;
    public String cover;
    public String comment_video_1;
    public String comment_video_2;
    public String comment_video_3;
    public int comment_flag;
    public int comment_deal_flag;

    public String getCover() {
        return cover;
    }

    public int getComment_deal_flag() {
        return comment_deal_flag;
    }

    public int getComment_flag() {
        return comment_flag;
    }

    // Relative video paths are prefixed with baseUrl
    public String getComment_video_1() {
        // A non-empty path with no "http" anywhere in it gets the prefix and is stored back.
        // Example: "v/a.mp4" becomes baseUrl + "v/a.mp4". Because baseUrl itself contains "http",
        // a second call leaves the value as is. Null and "" are returned unchanged.
        if(StringUtils.isNotEmpty(comment_video_1)&&!comment_video_1.contains("http")){
            comment_video_1 = baseUrl+comment_video_1;
        }
        return comment_video_1;
    }

    public String getComment_video_2() {
        // Same rule as the first video getter; it stores the prefixed value back, so repeat calls
        // never add the prefix twice.
        if(StringUtils.isNotEmpty(comment_video_2)&&!comment_video_2.contains("http")){
            comment_video_2 = baseUrl+comment_video_2;
        }
        return comment_video_2;
    }

    public String getComment_video_3() {
        // Same rule again, applied to the third video field.
        if(StringUtils.isNotEmpty(comment_video_3)&&!comment_video_3.contains("http")){
            comment_video_3 = baseUrl+comment_video_3;
        }
        return comment_video_3;
    }

    public void setComment_deal_flag(int comment_deal_flag) {
        this.comment_deal_flag = comment_deal_flag;
    }

    public void setComment_flag(int comment_flag) {
        this.comment_flag = comment_flag;
    }

    /**
     * Stores the raw value; the next getter call applies the prefix again if the new value lacks
     * "http".
     */
    public void setComment_video_1(String comment_video_1) {
        this.comment_video_1 = comment_video_1;
    }

    public void setComment_video_2(String comment_video_2) {
        this.comment_video_2 = comment_video_2;
    }

    public void setComment_video_3(String comment_video_3) {
        this.comment_video_3 = comment_video_3;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setMedal_creativity(int medal_creativity) {
        this.medal_creativity = medal_creativity;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setMedalsRecord(List<MedalsRecord> medalsRecord) {
        this.medalsRecord = medalsRecord;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public int getMedal_creativity() {
        return medal_creativity;
    }

    public String getLevel() {
        return level;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<MedalsRecord> getMedalsRecord() {
        return medalsRecord;
    }

    public int getZan() {
        return zan;
    }

    /**
     * One medal entry; id and level are ints, while name, alias, mark and desc are plain strings
     * with no formatting applied.
     */
    public static class MedalsRecord implements Serializable {
        public int level;
        public int id;
        public String name;
        public String alias;
        public String mark;
        public String desc;
        public String chineseDesc;

        public String getAlias() {
            return alias;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
