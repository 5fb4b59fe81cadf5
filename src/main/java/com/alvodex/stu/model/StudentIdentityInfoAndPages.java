package com.alvodex.stu.model;

public class StudentIdentityInfoAndPages {
    private IntelligentCourseBean intelligentCourseBean;
    private String newMemberInfo;

    public IntelligentCourseBean getIntelligentCourseBean() {
        return intelligentCourseBean;
    }

    public String getNewMemberInfo() {
        return newMemberInfo;
    }
}
