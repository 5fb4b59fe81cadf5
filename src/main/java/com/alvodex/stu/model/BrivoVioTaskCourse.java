/*
 * Holds one course's fields alongside fields for an attached paper: identifiers, names, several
 * type strings, a price, time values, two knowledge-point lists, a score and completion flags.
 * Every field is public and also has a plain getter and setter that neither validate nor convert.
 * The two exceptions are the knowledge getters, which reduce a list to its first entry or fall
 * back to an empty string; the matching ...All getters return the whole list. toString gives a
 * one-line dump of most fields.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.ListU;

import java.io.Serializable;
import java.util.List;

public class BrivoVioTaskCourse implements Serializable {
    public String courseId;
    public String courseName;
    public String englishName;
    public String type;
    /**
     * type_v2 and typeV2 are separate fields with separate accessors. Setting one leaves the other
     * unchanged, so code that reads one spelling sees null unless that same spelling was filled.
     */
    public String type_v2;
    public String typeV2;
    /**
     * Likewise, course_type_v2 and courseTypeV2 hold independent values; nothing here copies
     * between the snake_case and camelCase forms.
     */
    public String course_type_v2;
    public String courseTypeV2;
    public String difficulty;
    public String cover;
    /**
     * price is a primitive int and the time fields below are primitive longs. An unset value
     * therefore reads as 0 rather than null, and cannot be told apart from a real zero.
     */
    public int price;
    public long publicDate;
    public long lastModified;
    public long startTime;
    public String mark;
    /**
     * Both knowledge lists are kept by reference. The plain getters below expose only the first
     * entry, while the ...All getters return the list itself.
     */
    public List<String> nationalKnowledge;
    public List<String> internationalKnowledge;
    public boolean flagNotes;
    public boolean flagCore;
    public double scoreFinal; // 作业得分
    // 作业办信息
    public String paperName;
    public String paperId;
    public String paperCover;
    public String paperType;
    public boolean is_paper; // 是否有作业办
    /**
     * Defaults to false and changes only through setFinishedAllV2 or direct field access; toString
     * leaves it out.
     */
    public boolean finishedAllV2;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseTypeV2() {
        return courseTypeV2;
    }

    public String getCourse_type_v2() {
        return course_type_v2;
    }

    public String getCover() {
        return cover;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getEnglishName() {
        return englishName;
    }

    /**
     * Returns the first international knowledge entry, or an empty string when ListU.isEmpty
     * reports the list empty. For example, ["A", "B"] gives "A" and an empty list gives "".
     * Entries after the first are reachable only through getInternationalKnowledgeAll.
     */
    public String getInternationalKnowledge() {
        return ListU.isEmpty(internationalKnowledge) ? "" : internationalKnowledge.get(0);
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes entries changes
     * what getInternationalKnowledge returns next.
     */
    public List<String> getInternationalKnowledgeAll() {
        return internationalKnowledge;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getMark() {
        return mark;
    }

    /**
     * Same rule as getInternationalKnowledge, applied to nationalKnowledge: the first entry, or ""
     * when ListU.isEmpty reports the list empty.
     */
    public String getNationalKnowledge() {
        return ListU.isEmpty(nationalKnowledge) ? "" : nationalKnowledge.get(0);
    }

    /**
     * Returns the stored nationalKnowledge reference, not a copy.
     */
    public List<String> getNationalKnowledgeAll() {
        return nationalKnowledge;
    }

    public String getPaperCover() {
        return paperCover;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getPaperType() {
        return paperType;
    }

    public int getPrice() {
        return price;
    }

    public long getPublicDate() {
        return publicDate;
    }

    public double getScoreFinal() {
        return scoreFinal;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public String getTypeV2() {
        return typeV2;
    }

    public String getType_v2() {
        return type_v2;
    }

    public boolean isFinishedAllV2() {
        return finishedAllV2;
    }

    public boolean isFlagCore() {
        return flagCore;
    }

    public boolean isFlagNotes() {
        return flagNotes;
    }

    /**
     * The doubled prefix comes from the field name is_paper: a boolean getter is "is" plus the
     * field name, and it is paired with setIs_paper.
     */
    public boolean isIs_paper() {
        return is_paper;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseTypeV2(String courseTypeV2) {
        this.courseTypeV2 = courseTypeV2;
    }

    public void setCourse_type_v2(String course_type_v2) {
        this.course_type_v2 = course_type_v2;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFinishedAllV2(boolean finishedAllV2) {
        this.finishedAllV2 = finishedAllV2;
    }

    public void setFlagCore(boolean flagCore) {
        this.flagCore = flagCore;
    }

    public void setFlagNotes(boolean flagNotes) {
        this.flagNotes = flagNotes;
    }

    /**
     * Stores the caller's list as given. Replacing it changes the results of both
     * getInternationalKnowledge and getInternationalKnowledgeAll.
     */
    public void setInternationalKnowledge(List<String> internationalKnowledge) {
        this.internationalKnowledge = internationalKnowledge;
    }

    public void setIs_paper(boolean is_paper) {
        this.is_paper = is_paper;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNationalKnowledge(List<String> nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public void setPaperCover(String paperCover) {
        this.paperCover = paperCover;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPublicDate(long publicDate) {
        this.publicDate = publicDate;
    }

    public void setScoreFinal(double scoreFinal) {
        this.scoreFinal = scoreFinal;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeV2(String typeV2) {
        this.typeV2 = typeV2;
    }

    public void setType_v2(String type_v2) {
        this.type_v2 = type_v2;
    }

    /**
     * Leaves out startTime, scoreFinal and finishedAllV2. It prints the boolean is_paper in single
     * quotes like the string fields, e.g. is_paper='true'.
     */
    @Override
    public String toString() {
        return "BrivoVioTaskCourse{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", type='" + type + '\'' +
                ", type_v2='" + type_v2 + '\'' +
                ", typeV2='" + typeV2 + '\'' +
                ", course_type_v2='" + course_type_v2 + '\'' +
                ", courseTypeV2='" + courseTypeV2 + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", cover='" + cover + '\'' +
                ", price=" + price +
                ", publicDate=" + publicDate +
                ", lastModified=" + lastModified +
                ", mark='" + mark + '\'' +
                ", nationalKnowledge=" + nationalKnowledge +
                ", internationalKnowledge=" + internationalKnowledge +
                ", flagCore=" + flagCore +
                ", flagNotes=" + flagNotes +
                ", paperId='" + paperId + '\'' +
                ", paperName='" + paperName + '\'' +
                ", paperCover='" + paperCover + '\'' +
                ", paperType='" + paperType + '\'' +
                ", is_paper='" + is_paper + '\'' +
                '}';
    }
}
