package com.alvodex.stu.model;

public class StudentIdentityInfoAndGift {
    private String newMemberInfo;
    private String queryLeactice;

    public String getNewMemberInfo() {
        return newMemberInfo;
    }

    public String getQueryLeactice() {
        return queryLeactice;
    }
}
