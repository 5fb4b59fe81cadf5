/*
 * Splits item lists into exactly five fixed slots, group0 to group4, each with its own accessors.
 * The slots are not an array, so code that walks all groups must name each field.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 *  课节，vip ，分组
 */

public class VipItemsGroupBean implements Serializable {
    /**
     * Any slot may be null until it is set. Adding a sixth group means adding a new field and
     * accessors, plus updating every caller that lists the groups.
     */
    public List<VipItemsBean> group0;
    public List<VipItemsBean> group1;
    public List<VipItemsBean> group2;
    public List<VipItemsBean> group3;
    public List<VipItemsBean> group4;

    public List<VipItemsBean> getGroup0() {
        return group0;
    }

    public void setGroup0(List<VipItemsBean> group0) {
        this.group0 = group0;
    }

    public List<VipItemsBean> getGroup1() {
        return group1;
    }

    public void setGroup1(List<VipItemsBean> group1) {
        this.group1 = group1;
    }

    public List<VipItemsBean> getGroup2() {
        return group2;
    }

    public void setGroup2(List<VipItemsBean> group2) {
        this.group2 = group2;
    }

    public List<VipItemsBean> getGroup3() {
        return group3;
    }

    public void setGroup3(List<VipItemsBean> group3) {
        this.group3 = group3;
    }

    public List<VipItemsBean> getGroup4() {
        return group4;
    }

    public void setGroup4(List<VipItemsBean> group4) {
        this.group4 = group4;
    }
}
