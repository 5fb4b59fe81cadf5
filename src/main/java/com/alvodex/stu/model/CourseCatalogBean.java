/*
 * Describes one catalog entry with a numeric id, count and quiz value, several display strings and
 * two boolean flags, all public fields that each also have a getter and setter. lastModified is
 * kept as a String here rather than a number, so any ordering by it must parse it first. Both
 * flags start false unless set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CourseCatalogBean implements Serializable {
    public long id;
    public String name;
    public int quiz;
    /**
     * count is a long while quiz is an int, so count can hold values beyond the int range that
     * quiz cannot.
     */
    public long count;
    /**
     * student_alias and student_alias_v1 are separate fields; neither getter falls back to the
     * other when its own value is null.
     */
    public String student_alias;
    public String student_alias_v1;
    public String teacher_alias;
    public String summary;
    /**
     * profile, profile_v1 and profile_v2 are three independent strings with their own accessors;
     * nothing here substitutes one for another when a value is null.
     */
    public String profile;
    public String profile_v1;
    public String profile_v2;
    public String lastModified;
    public String type;
    public boolean hideLine;//是否隐藏线
    public boolean hideProfile;//是否隐藏图片

    public long getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }

    public String getProfile_v1() {
        return profile_v1;
    }

    public String getProfile_v2() {
        return profile_v2;
    }

    public int getQuiz() {
        return quiz;
    }

    public String getStudent_alias() {
        return student_alias;
    }

    public String getStudent_alias_v1() {
        return student_alias_v1;
    }

    public String getSummary() {
        return summary;
    }

    public String getTeacher_alias() {
        return teacher_alias;
    }

    public String getType() {
        return type;
    }

    /**
     * Boolean getters use the is prefix, so JavaBeans-style tools see these properties as hideLine
     * and hideProfile.
     */
    public boolean isHideLine() {
        return hideLine;
    }

    public boolean isHideProfile() {
        return hideProfile;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setHideLine(boolean hideLine) {
        this.hideLine = hideLine;
    }

    public void setHideProfile(boolean hideProfile) {
        this.hideProfile = hideProfile;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setProfile_v1(String profile_v1) {
        this.profile_v1 = profile_v1;
    }

    public void setProfile_v2(String profile_v2) {
        this.profile_v2 = profile_v2;
    }

    public void setQuiz(int quiz) {
        this.quiz = quiz;
    }

    public void setStudent_alias(String student_alias) {
        this.student_alias = student_alias;
    }

    public void setStudent_alias_v1(String student_alias_v1) {
        this.student_alias_v1 = student_alias_v1;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTeacher_alias(String teacher_alias) {
        this.teacher_alias = teacher_alias;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints the other thirteen fields in declaration order but omits hideLine and hideProfile, so
     * two entries that differ only in those flags print the same text; null strings show as 'null'
     * in quotes.
     */
    @Override
    public String toString() {
        return "CourseCatalogBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", quiz=" + quiz +
                ", count=" + count +
                ", student_alias='" + student_alias + '\'' +
                ", student_alias_v1='" + student_alias_v1 + '\'' +
                ", teacher_alias='" + teacher_alias + '\'' +
                ", summary='" + summary + '\'' +
                ", profile='" + profile + '\'' +
                ", profile_v1='" + profile_v1 + '\'' +
                ", profile_v2='" + profile_v2 + '\'' +
                ", lastModified='" + lastModified + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
