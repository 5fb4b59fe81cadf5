/*
 * Sorts MemberNewGroupBean entries into three lists. Any list may be null if never set, and each
 * getter returns the stored list itself, so changes made through it show in this bean.
 */
package com.alvodex.stu.model;

import java.util.List;

public class MemberNewDescBean {
    public List<MemberNewGroupBean> group3;
    public List<MemberNewGroupBean> group2;
    public List<MemberNewGroupBean> group1;

    public List<MemberNewGroupBean> getGroup3() {
        return group3;
    }

    public List<MemberNewGroupBean> getGroup2() {
        return group2;
    }

    public List<MemberNewGroupBean> getGroup1() {
        return group1;
    }

    public void setGroup3(List<MemberNewGroupBean> group3) {
        this.group3 = group3;
    }

    public void setGroup2(List<MemberNewGroupBean> group2) {
        this.group2 = group2;
    }

    public void setGroup1(List<MemberNewGroupBean> group1) {
        this.group1 = group1;
    }


}
