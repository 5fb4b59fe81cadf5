/*
 * Holds one priced option: several code and description Strings, two int ids, three double fee
 * fields, a savings description and a list of extra Strings, each behind a pass-through getter and
 * setter. Field names mix snake_case and camelCase, and each accessor follows its field name as
 * written, such as getCombo_code.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class VipMemberPeriodBean implements Serializable{

    /**
     * combo_code and code are separate Strings; setting one does not change the other.
     */
    public String combo_code;
    public String code;
    public String desc;
    public String course_type;
    /**
     * durationId and frequencyId are ints defaulting to 0, so an unset id cannot be told apart
     * from a real 0.
     */
    public int durationId;
    public int frequencyId;
    public String group;
    public String ordered;
    /**
     * These fees are doubles, unlike the int fees in VipMemberAwardCategorys. Binary doubles
     * cannot hold most decimal fractions exactly, so 0.1 + 0.2 yields 0.30000000000000004. No
     * method here derives payFee from the other two fees.
     */
    public double originalFee;
    public double couponFee;
    public double payFee;
    /**
     * saveFeeDesc is text stored as given and is not computed from the fees.
     */
    public String saveFeeDesc;
    /**
     * ext is null until set, and the getter returns this same list rather than a copy.
     */
    public List<String> ext;

    public String getCode() {
        return code;
    }

    public String getCombo_code() {
        return combo_code;
    }

    public double getCouponFee() {
        return couponFee;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getDesc() {
        return desc;
    }

    public int getDurationId() {
        return durationId;
    }

    public List<String> getExt() {
        return ext;
    }

    public int getFrequencyId() {
        return frequencyId;
    }

    public String getGroup() {
        return group;
    }

    public String getOrdered() {
        return ordered;
    }

    public double getOriginalFee() {
        return originalFee;
    }

    public double getPayFee() {
        return payFee;
    }

    public String getSaveFeeDesc() {
        return saveFeeDesc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCombo_code(String combo_code) {
        this.combo_code = combo_code;
    }

    public void setCouponFee(double couponFee) {
        this.couponFee = couponFee;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDurationId(int durationId) {
        this.durationId = durationId;
    }

    public void setExt(List<String> ext) {
        this.ext = ext;
    }

    public void setFrequencyId(int frequencyId) {
        this.frequencyId = frequencyId;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setOrdered(String ordered) {
        this.ordered = ordered;
    }

    public void setOriginalFee(double originalFee) {
        this.originalFee = originalFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public void setSaveFeeDesc(String saveFeeDesc) {
        this.saveFeeDesc = saveFeeDesc;
    }
}
