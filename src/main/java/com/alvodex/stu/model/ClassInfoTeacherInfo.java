package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ClassInfoTeacherInfo implements Serializable {
    private String picture;
    private String realName;
    private String nickName;
    private List<CharSequence> tagSummary;
    private List<String> tagEducation;
    private List<String> tagJob;
    private List<String> tagTrait;
    private String avatars;
    private String userId;

    public String getPicture() {
        return picture;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickName() {
        return nickName;
    }

    public List<CharSequence> getTagSummary() {
        return tagSummary;
    }

    public List<String> getTagEducation() {
        return tagEducation;
    }

    public List<String> getTagJob() {
        return tagJob;
    }

    public List<String> getTagTrait() {
        return tagTrait;
    }

    public String getAvatars() {
        return avatars;
    }

    public String getUserId() {
        return userId;
    }
}
