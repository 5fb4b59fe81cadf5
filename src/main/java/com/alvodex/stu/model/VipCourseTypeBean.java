/*
 * Groups a course type code and description with its list of frequency entries, giving a two-level
 * list of headings and items.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课节类型（1V1 vip，1V2 vip） 通一标题 ， 二级列表（课节item）  实体Bean
 */

public class VipCourseTypeBean implements Serializable {

    public String code;
    public String desc;
    /**
     * Each entry is a shared reference, so flipping isChecked on an entry here is seen by every
     * holder of that same object.
     */
    public List<VipCourseFrequencyBean> courseFrequency;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<VipCourseFrequencyBean> getCourseFrequency() {
        return courseFrequency;
    }

    public void setCourseFrequency(List<VipCourseFrequencyBean> courseFrequency) {
        this.courseFrequency = courseFrequency;
    }
}
