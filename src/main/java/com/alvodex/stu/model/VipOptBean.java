/*
 * Holds two ArrayList fields, one of VipCourseTypeBean and one of VipMemberPeriodBean, each with
 * pass-through accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VipOptBean implements Serializable{


    public ArrayList<VipCourseTypeBean> courseType;

    public ArrayList<VipMemberPeriodBean> getMemberPeriod() {
        return memberPeriod;
    }

    public void setMemberPeriod(ArrayList<VipMemberPeriodBean> memberPeriod) {
        this.memberPeriod = memberPeriod;
    }

    /**
     * Declared after its own accessors, which Java permits. The setters take ArrayList rather than
     * List, so callers must pass that concrete type.
     */
    public ArrayList<VipMemberPeriodBean> memberPeriod;

    public ArrayList<VipCourseTypeBean> getCourseType() {
        return courseType;
    }

    public void setCourseType(ArrayList<VipCourseTypeBean> courseType) {
        this.courseType = courseType;
    }

}
