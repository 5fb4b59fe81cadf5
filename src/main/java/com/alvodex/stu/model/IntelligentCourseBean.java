/*
 * Serializable payload for a course list: a title, an empty-state type code, a public-grade flag
 * and a list of SectionListBean rows. The nested SectionListBean carries per-row counts, display
 * strings and flags. Both classes only hold and print values, and no logic links the outer fields
 * to the rows.
 */
package com.alvodex.stu.model;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class IntelligentCourseBean implements Serializable{
    /**
     * May be null when never set. Nothing here turns a missing list into an empty one, so callers
     * iterating it need their own null check.
     */
    public List<SectionListBean> sectionList;
    /**
     * An unconstrained String with no set of values defined here. Code that picks an empty-state
     * view from it must cope with null and unknown values.
     */
    public String emptyType;
    public String title;
    public boolean paperGradeIsPublic;

    public String getEmptyType() {
        return emptyType;
    }

    public List<SectionListBean> getSectionList() {
        return sectionList;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPaperGradeIsPublic() {
        return paperGradeIsPublic;
    }

    public void setEmptyType(String emptyType) {
        this.emptyType = emptyType;
    }

    public void setPaperGradeIsPublic(boolean paperGradeIsPublic) {
        this.paperGradeIsPublic = paperGradeIsPublic;
    }

    public void setSectionList(List<SectionListBean> sectionList) {
        this.sectionList = sectionList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public String toString() {
        return "IntelligentCourseBean{" +
                "sectionList=" + sectionList +
                ", emptyType='" + emptyType + '\'' +
                ", title='" + title + '\'' +
                ", paperGradeIsPublic=" + paperGradeIsPublic +
                '}';
    }

    /**
     * One row of sectionList. Its fields are independent of each other and of the outer bean, so
     * setting isLast or tipsIsGone on one row leaves every other row unchanged.
     */
    public static class SectionListBean implements Serializable{
        public String typeDesc;
        public String courseTypeV3;
        /**
         * amountCourse and amountFresh are ints that default to 0. Nothing ensures amountFresh
         * stays at or below amountCourse.
         */
        public int amountCourse;
        public int amountFresh;
        public String courseName;
        public String courseCover;
        /**
         * finishedRate is kept as text rather than a number, so any percentage parsing or
         * formatting happens in calling code.
         */
        public String finishedRate;
        public String avatars;
        public boolean tipsIsGone;
        /**
         * The field is named isLast, but its accessors are isLast() and setLast(boolean). Tools
         * that derive property names from accessors therefore see a property called last, while
         * tools that read fields see isLast.
         */
        public boolean isLast;
        public List<String> nationalKnowledge;

        public boolean useHasPurchase;

        public int getAmountCourse() {
            return amountCourse;
        }

        public int getAmountFresh() {
            return amountFresh;
        }

        public String getAvatars() {
            return avatars;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseTypeV3() {
            return courseTypeV3;
        }

        public String getFinishedRate() {
            return finishedRate;
        }

        public List<String> getNationalKnowledge() {
            return nationalKnowledge;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public boolean isLast() {
            return isLast;
        }

        public boolean isTipsIsGone() {
            return tipsIsGone;
        }

        public boolean isUseHasPurchase() {
            return useHasPurchase;
        }

        public void setAmountCourse(int amountCourse) {
            this.amountCourse = amountCourse;
        }

        public void setAmountFresh(int amountFresh) {
            this.amountFresh = amountFresh;
        }

        public void setAvatars(String avatars) {
            this.avatars = avatars;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseTypeV3(String courseTypeV3) {
            this.courseTypeV3 = courseTypeV3;
        }

        public void setFinishedRate(String finishedRate) {
            this.finishedRate = finishedRate;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        public void setNationalKnowledge(List<String> nationalKnowledge) {
            this.nationalKnowledge = nationalKnowledge;
        }

        public void setTipsIsGone(boolean tipsIsGone) {
            this.tipsIsGone = tipsIsGone;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public void setUseHasPurchase(boolean useHasPurchase) {
            this.useHasPurchase = useHasPurchase;
        }

        /**
         * Prints every row field in declaration order, including nationalKnowledge through the
         * list's own toString; an unset list prints as null.
         */
        @NonNull
        @Override
        public String toString() {
            return "SectionListBean{" +
                    "typeDesc='" + typeDesc + '\'' +
                    ", courseTypeV3='" + courseTypeV3 + '\'' +
                    ", amountCourse=" + amountCourse +
                    ", amountFresh=" + amountFresh +
                    ", courseName='" + courseName + '\'' +
                    ", courseCover='" + courseCover + '\'' +
                    ", finishedRate='" + finishedRate + '\'' +
                    ", avatars='" + avatars + '\'' +
                    ", tipsIsGone=" + tipsIsGone +
                    ", isLast=" + isLast +
                    ", nationalKnowledge=" + nationalKnowledge+
                    ", useHasPurchase=" + useHasPurchase+
                    '}';
        }
    }
}
