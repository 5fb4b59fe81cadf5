/*
 * Describes one course item: id, name, cover, price, knowledge group and type, completion grade,
 * finished and review flags, a CourseToPractice review class, group count, a CourseMedal, date,
 * channel and type. Most fields have plain getters and setters, but the two knowledge lists are
 * read back as single strings. getNationalKnowledge and getInternationalKnowledge return the first
 * element, or an empty string when ListU.isEmpty reports the list as empty. Their setters take
 * whole lists, so the getter and the setter of each pair use different types.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.ListU;

import java.io.Serializable;
import java.util.List;

/**
 * Info:课程 专项 item 详情
 */
public class LanguageSingleItemDetail implements Serializable {

    public String id;
    public String name;
    public String cover;
    public String knowledge_group;
    public boolean review_class;
    /**
     * An int that defaults to 0, so an unset price and a price of 0 look the same.
     */
    public int price;
    /**
     * Only the first element comes back through getNationalKnowledge; later elements stay in the
     * list and reach callers only through the public field or toString.
     */
    public List<String> national_knowledge;
    public List<String> international_knowledge;
    public String knowledge_type;
    public String completion_grade;
    public boolean finished;
    public CourseToPractice user_review_class;
    /**
     * Unlike most of its neighbours this name is camelCase, so its accessors are getGroupCount and
     * setGroupCount.
     */
    public int groupCount;
    public CourseMedal medal;
    /**
     * Kept as a plain string; no date format is parsed or checked here.
     */
    public String date;
    public String channel;
    public String type;

    public String getChannel() {
        return channel;
    }

    public String getCompletion_grade() {
        return completion_grade;
    }

    public String getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public String getId() {
        return id;
    }

    public String getInternationalKnowledge() {
        // ListU.isEmpty guards the get(0), so an empty list returns "" instead of throwing
        // IndexOutOfBoundsException; with ["A", "B"] the result is "A".
        if (ListU.isEmpty(international_knowledge)) {
            return "";
        }
        return international_knowledge.get(0);
    }

    public String getKnowledge_group() {
        return knowledge_group;
    }

    public String getKnowledge_type() {
        return knowledge_type;
    }

    public CourseMedal getMedal() {
        return medal;
    }

    public String getName() {
        return name;
    }

    public String getNationalKnowledge() {
        // Follows the same rule as getInternationalKnowledge: an empty list gives "", otherwise
        // the first entry, so ["X", "Y"] gives "X".
        if (ListU.isEmpty(national_knowledge)) {
            return "";
        }
        return national_knowledge.get(0);
    }

    public int getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public CourseToPractice getUser_review_class() {
        return user_review_class;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isReview_class() {
        return review_class;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCompletion_grade(String completion_grade) {
        this.completion_grade = completion_grade;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Takes the whole list although the matching getter returns one string; the list reference is
     * stored as given, so later edits by the caller show through the getter.
     */
    public void setInternationalKnowledge(List<String> international_knowledge) {
        this.international_knowledge = international_knowledge;
    }

    public void setKnowledge_group(String knowledge_group) {
        this.knowledge_group = knowledge_group;
    }

    public void setKnowledge_type(String knowledge_type) {
        this.knowledge_type = knowledge_type;
    }

    public void setMedal(CourseMedal medal) {
        this.medal = medal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalKnowledge(List<String> national_knowledge) {
        this.national_knowledge = national_knowledge;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReview_class(boolean review_class) {
        this.review_class = review_class;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_review_class(CourseToPractice user_review_class) {
        this.user_review_class = user_review_class;
    }

    @Override
    public String toString() {
        // Prints the raw knowledge lists, not the first-element view the getters give, and prints
        // the nested CourseToPractice and CourseMedal through their own toString.
        return "LanguageSingleItemDetail{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", knowledge_group='" + knowledge_group + '\'' +
                ", review_class=" + review_class +
                ", price=" + price +
                ", national_knowledge=" + national_knowledge +
                ", international_knowledge=" + international_knowledge +
                ", knowledge_type='" + knowledge_type + '\'' +
                ", completion_grade='" + completion_grade + '\'' +
                ", finished=" + finished +
                ", user_review_class=" + user_review_class +
                ", groupCount=" + groupCount +
                ", medal=" + medal +
                ", date='" + date + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
