/*
 * Describes one combo: codes, type, category and descriptions, a tutor type, three int fee
 * amounts, a double pay fee and a unit label. Every accessor passes its value through unchanged
 * except getComboUnit, which never returns null.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class DurationCombo implements Serializable{
    public String comboCode;
    public String comboType;
    public String comboDesc;
    public String tutorType;//课程类型
    public String memberComboDesc;
    /**
     * couponFee, totalAmount and originalFee are ints while payFee is a double, and no code here
     * relates them, so none is computed from the others.
     */
    public int couponFee;
    public int totalAmount;
    public int originalFee;
    public String comboUnit;//单位
    /**
     * This is a double, so sums of fees can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double payFee;//课时费
    public String comboCategoryCode; // 课程套餐类型
    public String comboCategoryName; // 课程套餐类型名

    public String getComboCategoryName() {
        return comboCategoryName;
    }

    public void setComboCategoryName(String comboCategoryName) {
        this.comboCategoryName = comboCategoryName;
    }

    public String getComboCategoryCode() {
        return comboCategoryCode;
    }

    public void setComboCategoryCode(String comboCategoryCode) {
        this.comboCategoryCode = comboCategoryCode;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public String getComboCode() {
        return comboCode;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public String getComboType() {
        return comboType;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public String getComboDesc() {
        return comboDesc;
    }

    public void setComboDesc(String comboDesc) {
        this.comboDesc = comboDesc;
    }

    public String getTutorType() {
        return tutorType;
    }

    public void setTutorType(String tutorType) {
        this.tutorType = tutorType;
    }

    public String getMemberComboDesc() {
        return memberComboDesc;
    }

    public void setMemberComboDesc(String memberComboDesc) {
        this.memberComboDesc = memberComboDesc;
    }

    public int getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(int couponFee) {
        this.couponFee = couponFee;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getOriginalFee() {
        return originalFee;
    }

    public void setOriginalFee(int originalFee) {
        this.originalFee = originalFee;
    }

    public String getComboUnit() {
        // Maps a null unit to an empty string so callers can concatenate or display it directly:
        // null gives "", while "x" stays "x". The setter still stores null, so the public field
        // can be null even though this getter never returns null.
        return comboUnit == null?"":comboUnit;
    }

    public void setComboUnit(String comboUnit) {
        this.comboUnit = comboUnit;
    }

}
