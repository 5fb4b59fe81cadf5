/*
 * Holds one medal entry for a course work order: teacher and course details, three comment video
 * slots, a processing flag, a start time, a list of MedalsRecord entries, and several loosely
 * typed values kept as Object. The nested MedalsRecord class holds a single medal with a name, a
 * description, a mark, a level and an id, and it declares five integer id constants 0 to 4. All
 * fields are public with plain read or assign accessors, and neither class adds behavior of its
 * own.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 勋章类
 */
public class MainMedal implements Serializable {

    /**
     * Primitive int, so an absent value reads as 0.
     */
    public int comment_deal_flag;
    /**
     * Three fixed slots rather than a list, so a fourth video would need a new field and
     * accessors.
     */
    public String comment_video_1;
    public String comment_video_2;
    public String comment_video_3;
    public String courseId;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a string, a Double for any
     * number, a Boolean, a map or a list. Callers must check with instanceof before casting, and
     * this holds for knowledge, level and zan too.
     */
    public Object cover;//封面
    public String englishName;
    public Object knowledge;//相关知识点
    public Object level;//课程级别
    /**
     * Null when absent. MedalsRecord has no toString, so printing an entry shows only the class
     * name and hash.
     */
    public List<MedalsRecord> medalsRecord;
    public String startTime;
    public String teacherName;
    public String teacherUrl;
    /**
     * Primitive long, so a missing id reads as 0.
     */
    public long workOrderId;
    public Object zan; //点赞

    public int getComment_deal_flag() {
        return comment_deal_flag;
    }

    public String getComment_video_1() {
        return comment_video_1;
    }

    public String getComment_video_2() {
        return comment_video_2;
    }

    public String getComment_video_3() {
        return comment_video_3;
    }

    public String getCourseId() {
        return courseId;
    }

    public Object getCover() {
        return cover;
    }

    public String getEnglishName() {
        return englishName;
    }

    public Object getKnowledge() {
        return knowledge;
    }

    public Object getLevel() {
        return level;
    }

    public List<MedalsRecord> getMedalsRecord() {
        return medalsRecord;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherUrl() {
        return teacherUrl;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public Object getZan() {
        return zan;
    }

    public void setComment_deal_flag(int comment_deal_flag) {
        this.comment_deal_flag = comment_deal_flag;
    }

    public void setComment_video_1(String comment_video_1) {
        this.comment_video_1 = comment_video_1;
    }

    public void setComment_video_2(String comment_video_2) {
        this.comment_video_2 = comment_video_2;
    }

    public void setComment_video_3(String comment_video_3) {
        this.comment_video_3 = comment_video_3;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setKnowledge(Object knowledge) {
        this.knowledge = knowledge;
    }

    public void setLevel(Object level) {
        this.level = level;
    }

    public void setMedalsRecord(List<MedalsRecord> medalsRecord) {
        this.medalsRecord = medalsRecord;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherUrl(String teacherUrl) {
        this.teacherUrl = teacherUrl;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public void setZan(Object zan) {
        this.zan = zan;
    }

    /**
     * Static nested, so Gson and callers can create it without an outer MainMedal instance.
     */
    public static class MedalsRecord implements Serializable {

        /**
         * Five consecutive ids 0 to 4 meant to be compared with id. Nothing in the setters keeps
         * id inside this range.
         */
        public static final int CREATIVE_ID = 0; //创造之王
        public static final int TALK_KING_ID = 1; //表达之王
        public static final int PROBLEM_SOLVING_ID = 2; //解决问题之王
        public static final int CRITICAL_THINKING_ID = 3; //批判思维之王
        public static final int KNOWLEDGABLE_ID = 4; //知识渊博之王

        public String desc;
        public String name;
        public String mark;
        /**
         * Primitive int, so an absent level reads as 0.
         */
        public int level;
        public int id;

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
