/*
 * Keeps eight MemberMonthBean values, one per field, each giving a course count and a progress
 * increment. The upper-case names with underscores are repeated unchanged by the accessors, for
 * example getMONTH_12_FOUR_2. Any field never set stays null, so a caller reading
 * getMONTH_6_ONE_1().course_count must check the bean for null first, or a NullPointerException
 * follows.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class MemberShipPredictionBean implements Serializable {

    /**
     * Declaration order differs from accessor order, which is plain string order of the names:
     * "12" sorts before "1_" because '2' comes before '_', and FOUR before Membership before ONE.
     */
    public MemberMonthBean MONTH_1_Membership;
    public MemberMonthBean MONTH_12_Membership;
    public MemberMonthBean MONTH_12_FOUR_2;
    public MemberMonthBean MONTH_12_ONE_1;
    public MemberMonthBean MONTH_6_ONE_2;
    public MemberMonthBean MONTH_6_ONE_1;
    public MemberMonthBean MONTH_6_FOUR_2;
    public MemberMonthBean MONTH_12_ONE_2;

    public MemberMonthBean getMONTH_12_FOUR_2() {
        return MONTH_12_FOUR_2;
    }

    public MemberMonthBean getMONTH_12_Membership() {
        return MONTH_12_Membership;
    }

    public MemberMonthBean getMONTH_12_ONE_1() {
        return MONTH_12_ONE_1;
    }

    public MemberMonthBean getMONTH_12_ONE_2() {
        return MONTH_12_ONE_2;
    }

    public MemberMonthBean getMONTH_1_Membership() {
        return MONTH_1_Membership;
    }

    public MemberMonthBean getMONTH_6_FOUR_2() {
        return MONTH_6_FOUR_2;
    }

    public MemberMonthBean getMONTH_6_ONE_1() {
        return MONTH_6_ONE_1;
    }

    public MemberMonthBean getMONTH_6_ONE_2() {
        return MONTH_6_ONE_2;
    }

    public void setMONTH_12_FOUR_2(MemberMonthBean MONTH_12_FOUR_2) {
        this.MONTH_12_FOUR_2 = MONTH_12_FOUR_2;
    }

    public void setMONTH_12_Membership(MemberMonthBean MONTH_12_Membership) {
        this.MONTH_12_Membership = MONTH_12_Membership;
    }

    public void setMONTH_12_ONE_1(MemberMonthBean MONTH_12_ONE_1) {
        this.MONTH_12_ONE_1 = MONTH_12_ONE_1;
    }

    public void setMONTH_12_ONE_2(MemberMonthBean MONTH_12_ONE_2) {
        this.MONTH_12_ONE_2 = MONTH_12_ONE_2;
    }

    public void setMONTH_1_Membership(MemberMonthBean MONTH_1_Membership) {
        this.MONTH_1_Membership = MONTH_1_Membership;
    }

    public void setMONTH_6_FOUR_2(MemberMonthBean MONTH_6_FOUR_2) {
        this.MONTH_6_FOUR_2 = MONTH_6_FOUR_2;
    }

    public void setMONTH_6_ONE_1(MemberMonthBean MONTH_6_ONE_1) {
        this.MONTH_6_ONE_1 = MONTH_6_ONE_1;
    }

    public void setMONTH_6_ONE_2(MemberMonthBean MONTH_6_ONE_2) {
        this.MONTH_6_ONE_2 = MONTH_6_ONE_2;
    }
}
