/*
 * Carries the fields used to create an order: a duration id plus combo, category, source, tutor
 * and member codes. Every field is marked with Gson's @Expose. That mark only takes effect when
 * the Gson instance is built with excludeFieldsWithoutExposeAnnotation, and such an instance still
 * writes all seven fields.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderCreate implements Serializable {
    @Expose
    public int durationId;
    @Expose
    public String comboCode;
    @Expose
    public String orderSource;
    @Expose
    public String comboCategoryCode;
    @Expose
    public String tutorType;
    @Expose
    public String memberCode;
    @Expose
    public String memberCategoryCode;

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberCategoryCode() {
        return memberCategoryCode;
    }

    public void setMemberCategoryCode(String memberCategoryCode) {
        this.memberCategoryCode = memberCategoryCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }


    public String getTutorType() {

        return tutorType;
    }

    public int getDurationId() {
        return durationId;

    }

    public String getComboCategoryCode() {
        return comboCategoryCode;
    }

    public String getComboCode() {

        return comboCode;
    }

    public void setComboCategoryCode(String comboCategoryCode) {
        this.comboCategoryCode = comboCategoryCode;
    }

    public void setDurationId(int durationId) {
        this.durationId = durationId;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public void setTutorType(String tutorType) {
        this.tutorType = tutorType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public OrderCreate() {
    }

    @Override
    public String toString() {
        return "{" +
                "\"orderSource\":\"" + orderSource + '\"' +
                ", \"comboCode\":\"" + comboCode + '\"' +
                ", \"durationId\":" + durationId +
                ", \"tutorType\":\"" + tutorType + '\"' +
                '}';
    }
}
