package com.alvodex.stu.model;

public class StudentIdentityInfoAndGift {
    private String newMemberInfo;
    private String queryLeactice;

    public StudentIdentityInfoAndGift(String newMemberInfo, String queryLeactice) {
        this.newMemberInfo = newMemberInfo;
        this.queryLeactice = queryLeactice;
    }

    public String getNewMemberInfo() {
        return newMemberInfo;
    }

    public String getQueryLeactice() {
        return queryLeactice;
    }
}
