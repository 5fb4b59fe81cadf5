/*
 * Holds one catalog history record: id, name, cover, level, price, type strings in several
 * spellings, finish and update times, role flags, a medal, a review-class link and two knowledge
 * lists. Most getters return their fields directly. The two knowledge getters reduce each list to
 * its first entry or an empty string. getKnowledgePoint recomputes a count from both lists on
 * every call.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.ListU;

import java.io.Serializable;
import java.util.List;

public class CatalogHistory implements Serializable{

    public String completion_grade;
    /**
     * courseTypeV2 and course_type_v2, like typeV2 and type_v2, are separate fields with separate
     * accessors; setting one does not update the other.
     */
    public String courseTypeV2;
    public String course_type_v2;
    public String cover;
    public boolean finished;
    public String finished_at;
    public String id;
    /**
     * Stored as a list, but getInternationalKnowledge returns only its first element; the full
     * list is reachable only through the public field, and getKnowledgePoint uses only its size.
     */
    public List<String> internationalKnowledge;
    /**
     * Holds the last result of getKnowledgePoint. Any value put here directly or by
     * deserialization is overwritten on the next call to that getter, and there is no setter.
     */
    public int knowledgePoint;
    public long lastModified;
    public String level;
    public CourseMedal medal;
    public String name;
    public List<String> nationalKnowledge;
    public int price;
    public boolean review_class;
    public boolean student;
    public boolean teacher;
    public String type;
    public String typeV2;
    public String type_v2;
    public String update_at;
    public CourseToPractice user_review_class;

    public String getCompletion_grade() {
        return completion_grade;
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

    public String getFinished_at() {
        return finished_at;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns a String, not the list: for ["A", "B"] it returns "A", and when ListU.isEmpty
     * reports the list empty it returns "".
     */
    public String getInternationalKnowledge() {
        if (ListU.isEmpty(internationalKnowledge)) {
            return "";
        } else {
            return internationalKnowledge.get(0);
        }
    }

    // Total number of national and international knowledge entries
    public int getKnowledgePoint() {
        // Resetting to 0 first keeps repeated calls from adding onto the previous total; for
        // example, two national and three international entries give 5 on every call.
        knowledgePoint = 0;
        // Each list adds its size only when ListU.notEmpty accepts it, so a list it rejects
        // contributes 0.
        if (ListU.notEmpty(nationalKnowledge)) {
            knowledgePoint += nationalKnowledge.size();
        }
        if (ListU.notEmpty(internationalKnowledge)) {
            knowledgePoint += internationalKnowledge.size();
        }
        return knowledgePoint;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getLevel() {
        return level;
    }

    public CourseMedal getMedal() {
        return medal;
    }

    public String getName() {
        return name;
    }

    /**
     * Mirrors getInternationalKnowledge for the national list: the first entry, or "" when
     * ListU.isEmpty reports the list empty.
     */
    public String getNationalKnowledge() {
        if (ListU.isEmpty(nationalKnowledge)) {
            return "";
        } else {
            return nationalKnowledge.get(0);
        }
    }

    public int getPrice() {
        return price;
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

    public String getUpdate_at() {
        return update_at;
    }

    public CourseToPractice getUser_review_class() {
        return user_review_class;
    }

    /**
     * The finished flag is separate from finished_at; neither is derived from the other.
     */
    public boolean isFinished() {
        return finished;
    }

    public boolean isReview_class() {
        return review_class;
    }

    public boolean isStudent() {
        return student;
    }

    public boolean isTeacher() {
        return teacher;
    }

    public void setCompletion_grade(String completion_grade) {
        this.completion_grade = completion_grade;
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

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setFinished_at(String finished_at) {
        this.finished_at = finished_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternationalKnowledge(List<String> internationalKnowledge) {
        this.internationalKnowledge = internationalKnowledge;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMedal(CourseMedal medal) {
        this.medal = medal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalKnowledge(List<String> nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReview_class(boolean review_class) {
        this.review_class = review_class;
    }

    public void setStudent(boolean student) {
        this.student = student;
    }

    public void setTeacher(boolean teacher) {
        this.teacher = teacher;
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

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setUser_review_class(CourseToPractice user_review_class) {
        this.user_review_class = user_review_class;
    }

    @Override
    public String toString() {
        // Prints only some fields: completion_grade, courseTypeV2, course_type_v2, typeV2,
        // finished, review_class, knowledgePoint and user_review_class do not appear.
        return "CatalogHistory{" +
                "id='" + id + '\'' +
                ", cover='" + cover + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", level='" + level + '\'' +
                ", finished_at='" + finished_at + '\'' +
                ", lastModified=" + lastModified +
                ", type='" + type + '\'' +
                ", type_v2='" + type_v2 + '\'' +
                ", update_at='" + update_at + '\'' +
                ", student=" + student +
                ", teacher=" + teacher +
                ", nationalKnowledge=" + nationalKnowledge +
                ", internationalKnowledge=" + internationalKnowledge +
                ", medal=" + medal +
                '}';
    }
}
