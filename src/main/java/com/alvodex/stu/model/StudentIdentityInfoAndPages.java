package com.alvodex.stu.model;

public class StudentIdentityInfoAndPages {
    private IntelligentCourseBean intelligentCourseBean;
    private String newMemberInfo;

    public StudentIdentityInfoAndPages(String newMemberInfo, IntelligentCourseBean intelligentCourseBean) {
        this.newMemberInfo = newMemberInfo;
        this.intelligentCourseBean = intelligentCourseBean;
    }

    public IntelligentCourseBean getIntelligentCourseBean() {
        return intelligentCourseBean;
    }

    public String getNewMemberInfo() {
        return newMemberInfo;
    }
}
