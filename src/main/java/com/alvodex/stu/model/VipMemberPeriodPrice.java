/*
 * Holds six fixed slots of VipMemberPeriodBean, each named by its field and reached through its
 * own getter and setter. There is no collection or lookup by key, so adding a slot means adding a
 * field and its accessor pair.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class VipMemberPeriodPrice implements Serializable{

    /**
     * Each slot is null until set and independent of the others. The accessor names keep the field
     * names exactly, upper case and underscores included. Renaming a field also changes the
     * JVM-derived serialVersionUID.
     */
    public VipMemberPeriodBean VM06_MULTI_FRN_1;
    public VipMemberPeriodBean VM06_SINGLE_FRN_1;
    public VipMemberPeriodBean VM06_SINGLE_FRN_5;
    public VipMemberPeriodBean VM12_MULTI_FRN_1;
    public VipMemberPeriodBean VM12_SINGLE_FRN_1;
    public VipMemberPeriodBean VM12_SINGLE_FRN_5;

    public VipMemberPeriodBean getVM06_MULTI_FRN_1() {
        return VM06_MULTI_FRN_1;
    }

    public VipMemberPeriodBean getVM06_SINGLE_FRN_1() {
        return VM06_SINGLE_FRN_1;
    }

    public VipMemberPeriodBean getVM06_SINGLE_FRN_5() {
        return VM06_SINGLE_FRN_5;
    }

    public VipMemberPeriodBean getVM12_MULTI_FRN_1() {
        return VM12_MULTI_FRN_1;
    }

    public VipMemberPeriodBean getVM12_SINGLE_FRN_1() {
        return VM12_SINGLE_FRN_1;
    }

    public VipMemberPeriodBean getVM12_SINGLE_FRN_5() {
        return VM12_SINGLE_FRN_5;
    }

    public void setVM06_MULTI_FRN_1(VipMemberPeriodBean VM06_MULTI_FRN_1) {
        this.VM06_MULTI_FRN_1 = VM06_MULTI_FRN_1;
    }

    public void setVM06_SINGLE_FRN_1(VipMemberPeriodBean VM06_SINGLE_FRN_1) {
        this.VM06_SINGLE_FRN_1 = VM06_SINGLE_FRN_1;
    }

    public void setVM06_SINGLE_FRN_5(VipMemberPeriodBean VM06_SINGLE_FRN_5) {
        this.VM06_SINGLE_FRN_5 = VM06_SINGLE_FRN_5;
    }

    public void setVM12_MULTI_FRN_1(VipMemberPeriodBean VM12_MULTI_FRN_1) {
        this.VM12_MULTI_FRN_1 = VM12_MULTI_FRN_1;
    }

    public void setVM12_SINGLE_FRN_1(VipMemberPeriodBean VM12_SINGLE_FRN_1) {
        this.VM12_SINGLE_FRN_1 = VM12_SINGLE_FRN_1;
    }

    public void setVM12_SINGLE_FRN_5(VipMemberPeriodBean VM12_SINGLE_FRN_5) {
        this.VM12_SINGLE_FRN_5 = VM12_SINGLE_FRN_5;
    }

}
