/*
 * Holds one day's list of schedule entries. Each entry carries a course-info object, an evaluation
 * object and scalar flags and ids. The getters for time and the two knowledge strings turn null
 * into an empty string; every other getter returns its field unchanged. Several evaluation fields
 * are typed Object, so Gson fills them with whatever JSON type arrives. Reading the public fields
 * directly skips the null-to-empty handling in those getters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CourseListFinished implements Serializable {

    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    public List<DailyScheduleTime> dailyScheduleTime;
    public String day;

    public List<DailyScheduleTime> getDailyScheduleTime() {
        return dailyScheduleTime;
    }

    public void setDailyScheduleTime(List<DailyScheduleTime> dailyScheduleTime) {
        this.dailyScheduleTime = dailyScheduleTime;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * One scheduled lesson on a given day, with its course, evaluation, knowledge strings and
     * integer flags.
     */
    public static class DailyScheduleTime implements Serializable {

        public boolean allowChangeTime;
        public String classTypeDesc;
        /**
         * These int flags, along with isFreeze and status below, read 0 when the JSON omits them,
         * so an absent flag matches a value of 0.
         */
        public int commentDealFlag;
        public int commentFlag;
        public CourseInfoEntity courseInfo;
        public String courseType;
        public String courseTypeV2;
        public String day;
        public EvaluationEntity evaluation;
        /**
         * Declared int here, while CourseInfoEntity holds courseId as a String, so the two ids are
         * not interchangeable.
         */
        public int id;
        public String internationalKnowledge;
        public int isFreeze;
        public String nationalKnowledge;
        public int skuId;
        public int status;
        public String time;
        public int workOrderId;

        public boolean isAllowChangeTime() {
            return allowChangeTime;
        }

        public void setAllowChangeTime(boolean allowChangeTime) {
            this.allowChangeTime = allowChangeTime;
        }

        public String getClassTypeDesc() {
            return classTypeDesc;
        }

        public void setClassTypeDesc(String classTypeDesc) {
            this.classTypeDesc = classTypeDesc;
        }

        public int getCommentDealFlag() {
            return commentDealFlag;
        }

        public void setCommentDealFlag(int commentDealFlag) {
            this.commentDealFlag = commentDealFlag;
        }

        public int getCommentFlag() {
            return commentFlag;
        }

        public void setCommentFlag(int commentFlag) {
            this.commentFlag = commentFlag;
        }

        public CourseInfoEntity getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(CourseInfoEntity courseInfo) {
            this.courseInfo = courseInfo;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseTypeV2() {
            return courseTypeV2;
        }

        public void setCourseTypeV2(String courseTypeV2) {
            this.courseTypeV2 = courseTypeV2;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public EvaluationEntity getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(EvaluationEntity evaluation) {
            this.evaluation = evaluation;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInternationalKnowledge() {
            // Returns "" for a missing value so that callers can concatenate or compare without a
            // null check; the field itself can still be null.
            return internationalKnowledge==null?"":internationalKnowledge;
        }

        public void setInternationalKnowledge(String internationalKnowledge) {
            this.internationalKnowledge = internationalKnowledge;
        }

        public int getIsFreeze() {
            return isFreeze;
        }

        public void setIsFreeze(int isFreeze) {
            this.isFreeze = isFreeze;
        }

        public String getNationalKnowledge() {
            // Same null-to-empty rule as getInternationalKnowledge.
            return nationalKnowledge==null?"":nationalKnowledge;
        }

        public void setNationalKnowledge(String nationalKnowledge) {
            this.nationalKnowledge = nationalKnowledge;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            // A null time also becomes "", so an empty result means either a missing or an empty
            // time.
            return time==null?"":time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(int workOrderId) {
            this.workOrderId = workOrderId;
        }

        /**
         * Course description attached to a schedule entry, with names in two forms and lists of
         * type and difficulty strings.
         */
        public static class CourseInfoEntity implements Serializable {

            public String chineseName;
            public String courseId;
            public List<String> courseType;
            public List<String> courseTypeV2;
            public List<String> difficulty;
            public String englishName;
            /**
             * Typed Object, so Gson stores a JSON number here as a Double, a string as a String
             * and an object as a map; callers must check the runtime type before casting.
             */
            public Object lastModified;
            public String name;
            public String thumbnail;

            public String getChineseName() {
                return chineseName;
            }

            public void setChineseName(String chineseName) {
                this.chineseName = chineseName;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public List<String> getCourseType() {
                return courseType;
            }

            public void setCourseType(List<String> courseType) {
                this.courseType = courseType;
            }

            public List<String> getCourseTypeV2() {
                return courseTypeV2;
            }

            public void setCourseTypeV2(List<String> courseTypeV2) {
                this.courseTypeV2 = courseTypeV2;
            }

            public List<String> getDifficulty() {
                return difficulty;
            }

            public void setDifficulty(List<String> difficulty) {
                this.difficulty = difficulty;
            }

            public String getEnglishName() {
                return englishName;
            }

            public void setEnglishName(String englishName) {
                this.englishName = englishName;
            }

            public Object getLastModified() {
                return lastModified;
            }

            public void setLastModified(Object lastModified) {
                this.lastModified = lastModified;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }

        /**
         * Evaluation attached to a schedule entry; most fields are Object, so each holds whatever
         * Gson produced for that JSON value, or null when it is absent.
         */
        public static class EvaluationEntity implements Serializable {

            /**
             * The only primitive in this class; it reads 0 when the key is missing.
             */
            public int comment_deal_flag;
            public Object comment_video_1;
            public Object comment_video_2;
            public Object comment_video_3;
            public Object courseId;
            public Object cover;
            public Object englishName;
            public Object knowledge;
            public Object level;
            public Object startTime;
            public Object zan;
            /**
             * Null rather than empty when the JSON has no medalsRecord array.
             */
            public List<MedalBean.MedalsRecord> medalsRecord ;

            public int getComment_deal_flag() {
                return comment_deal_flag;
            }

            public void setComment_deal_flag(int comment_deal_flag) {
                this.comment_deal_flag = comment_deal_flag;
            }

            public Object getComment_video_1() {
                return comment_video_1;
            }

            public void setComment_video_1(Object comment_video_1) {
                this.comment_video_1 = comment_video_1;
            }

            public Object getComment_video_2() {
                return comment_video_2;
            }

            public void setComment_video_2(Object comment_video_2) {
                this.comment_video_2 = comment_video_2;
            }

            public Object getComment_video_3() {
                return comment_video_3;
            }

            public void setComment_video_3(Object comment_video_3) {
                this.comment_video_3 = comment_video_3;
            }

            public Object getCourseId() {
                return courseId;
            }

            public void setCourseId(Object courseId) {
                this.courseId = courseId;
            }

            public Object getCover() {
                return cover;
            }

            public void setCover(Object cover) {
                this.cover = cover;
            }

            public Object getEnglishName() {
                return englishName;
            }

            public void setEnglishName(Object englishName) {
                this.englishName = englishName;
            }

            public Object getKnowledge() {
                return knowledge;
            }

            public void setKnowledge(Object knowledge) {
                this.knowledge = knowledge;
            }

            public Object getLevel() {
                return level;
            }

            public void setLevel(Object level) {
                this.level = level;
            }

            public Object getStartTime() {
                return startTime;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public Object getZan() {
                return zan;
            }

            public void setZan(Object zan) {
                this.zan = zan;
            }

            public List<MedalBean.MedalsRecord> getMedalsRecord() {
                return medalsRecord;
            }

            public void setMedalsRecord(List<MedalBean.MedalsRecord> medalsRecord) {
                this.medalsRecord = medalsRecord;
            }
        }
    }



}
