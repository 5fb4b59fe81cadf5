/*
 * Holds three tip texts shown in the recording dialog, keyed as school, default and ruiding. Each
 * has accessors and a toString.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用来控制点击老师进来后，录音弹窗的说明内容
 */
public class UserOralAuthTips implements Serializable {
    public String school;
    /**
     * Gson maps the JSON key "default" onto this field. That mapping is needed because default is
     * a reserved word in Java and cannot be a field name.
     */
    @SerializedName("default")
    public String defaultTip;
    public String ruiding;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getDefaultTip() {
        return defaultTip;
    }

    public void setDefaultTip(String defaultTip) {
        this.defaultTip = defaultTip;
    }

    public String getRuiding() {
        return ruiding;
    }

    public void setRuiding(String ruiding) {
        this.ruiding = ruiding;
    }

    @Override
    public String toString() {
        return "UserOralAuthTips{" +
                "defaultTip='" + defaultTip + '\'' +
                ", school='" + school + '\'' +
                ", ruiding='" + ruiding + '\'' +
                '}';
    }
}
