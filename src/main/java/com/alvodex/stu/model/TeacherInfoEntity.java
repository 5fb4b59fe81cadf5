/*
 * Holds one teacher's profile as plain mutable data: a numeric user id, several name and image
 * strings, a country, and four lists of tag strings. Each public field also has a getter and
 * setter that read or write it directly, with no checks, defaults or copying. A null stays null,
 * and a list passed to a setter is the same list the caller still holds. toString joins the values
 * into one line for logs.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 老师Model
 */
public class TeacherInfoEntity implements Serializable {
    /**
     * Primitive long, so an id that was never set reads as 0 rather than null, and that 0 cannot
     * be told apart from a real id of 0.
     */
    public long userId;
    public String userName;
    public String nickName;
    public String realName;
    /**
     * avatars, picture and picture_v2 are three independent strings. Nothing here copies one into
     * another or falls back from one to another, so a caller that wants an image must pick the one
     * it needs and null-check it.
     */
    public String avatars;
    //头像
    public String picture;
    public String country;
    public String picture_v2;

    public List<String> tagSummary;

    public List<String> tagEducation;

    public List<String> tagJob;

    public List<String> tagTrait;

    public String getAvatars() {
        return avatars;
    }

    public String getCountry() {
        return country;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPicture() {
        return picture;
    }

    public String getPicture_v2() {
        return picture_v2;
    }

    public String getRealName() {
        return realName;
    }

    public List<String> getTagEducation() {
        return tagEducation;
    }

    public List<String> getTagJob() {
        return tagJob;
    }

    public List<String> getTagSummary() {
        return tagSummary;
    }

    public List<String> getTagTrait() {
        return tagTrait;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPicture_v2(String picture_v2) {
        this.picture_v2 = picture_v2;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTagEducation(List<String> tagEducation) {
        this.tagEducation = tagEducation;
    }

    public void setTagJob(List<String> tagJob) {
        this.tagJob = tagJob;
    }

    public void setTagSummary(List<String> tagSummary) {
        this.tagSummary = tagSummary;
    }

    public void setTagTrait(List<String> tagTrait) {
        this.tagTrait = tagTrait;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Strings are concatenated as they are, so a null name prints as 'null' inside the quotes.
        // Each tag list prints through its own toString, or as null when unset.
        return "TeacherInfoEntity{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", realName='" + realName + '\'' +
                ", avatars='" + avatars + '\'' +
                ", picture='" + picture + '\'' +
                ", country='" + country + '\'' +
                ", tagSummary=" + tagSummary +
                ", tagEducation=" + tagEducation +
                ", tagJob=" + tagJob +
                ", tagTrait=" + tagTrait +
                '}';
    }
}
