/*
 * Bundles six kindergarten benefit entries, each a KItemBean of title, description and remark
 * strings, as public fields with getters and setters. All entries share one nested type, so code
 * that shows them can handle each the same way. Any entry that is not set stays null and has to be
 * checked before its strings are read. Setters store the given bean reference, so later changes
 * made through that reference show here too.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Info:赠送会员的详细信息
 */
public class KGiveMember implements Serializable{

    /**
     * The six fields are independent: none is required and there is no list form, so adding a
     * benefit means adding a field together with its getter and setter.
     */
    public KItemBean kindergarten_foreign_teacher_public_class;
    public KItemBean kindergarten_independent_choice_course;
    public KItemBean kindergarten_intelligent_conversation;
    public KItemBean kindergarten_speech_correction;
    /**
     * The limit entries use the same three-string bean as the rest and hold no numeric field;
     * whatever they describe arrives only as text.
     */
    public KItemBean kindergarten_speech_limit;
    public KItemBean kindergarten_video_limit;

    public KItemBean getKindergarten_foreign_teacher_public_class() {
        return kindergarten_foreign_teacher_public_class;
    }

    public KItemBean getKindergarten_independent_choice_course() {
        return kindergarten_independent_choice_course;
    }

    public KItemBean getKindergarten_intelligent_conversation() {
        return kindergarten_intelligent_conversation;
    }

    public KItemBean getKindergarten_speech_correction() {
        return kindergarten_speech_correction;
    }

    public KItemBean getKindergarten_speech_limit() {
        return kindergarten_speech_limit;
    }

    public KItemBean getKindergarten_video_limit() {
        return kindergarten_video_limit;
    }

    public void setKindergarten_foreign_teacher_public_class(KItemBean kindergarten_foreign_teacher_public_class) {
        this.kindergarten_foreign_teacher_public_class = kindergarten_foreign_teacher_public_class;
    }

    public void setKindergarten_independent_choice_course(KItemBean kindergarten_independent_choice_course) {
        this.kindergarten_independent_choice_course = kindergarten_independent_choice_course;
    }

    public void setKindergarten_intelligent_conversation(KItemBean kindergarten_intelligent_conversation) {
        this.kindergarten_intelligent_conversation = kindergarten_intelligent_conversation;
    }

    public void setKindergarten_speech_correction(KItemBean kindergarten_speech_correction) {
        this.kindergarten_speech_correction = kindergarten_speech_correction;
    }

    public void setKindergarten_speech_limit(KItemBean kindergarten_speech_limit) {
        this.kindergarten_speech_limit = kindergarten_speech_limit;
    }

    public void setKindergarten_video_limit(KItemBean kindergarten_video_limit) {
        this.kindergarten_video_limit = kindergarten_video_limit;
    }

    /**
     * Static nested and Serializable, so it can be built and stored apart from the outer object;
     * its three strings start as null.
     */
    public static class KItemBean implements Serializable {

        public String remark;
        public String description;
        public String title;

        public String getRemark() {
            return remark;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
