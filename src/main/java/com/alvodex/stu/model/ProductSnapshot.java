/*
 * Holds the product and combo details of a purchase: codes, combo type and unit, tutor type, a
 * weekly course count and an experience flag. Getters for the five string fields return "" instead
 * of null, so callers can compare them without null checks, while the raw public fields can still
 * be null. toString builds JSON-like text from the exposed fields only.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ProductSnapshot implements Serializable {

    @Expose
    public String productCode;
    @Expose
    public String comboCode;
    @Expose
    public String comboType;
    @Expose
    public String tutorType;
    @Expose
    public String comboUnit;
    @Expose
    public int perWeekCourseCount;
    public boolean isExperience;

    public String getComboCode() {
        return (comboCode == null) ? "" : comboCode;
    }

    public String getComboType() {
        return (comboType == null) ? "" : comboType;
    }

    public String getComboUnit() {
        return (comboUnit == null) ? "" : comboUnit;
    }

    public int getPerWeekCourseCount() {
        return perWeekCourseCount;
    }

    public String getProductCode() {
        return (productCode == null) ? "" : productCode;
    }

    public String getTutorType() {
        return (tutorType == null) ? "" : tutorType;
    }

    public boolean isExperience() {
        return isExperience;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public void setComboUnit(String comboUnit) {
        this.comboUnit = comboUnit;
    }

    public void setExperience(boolean experience) {
        isExperience = experience;
    }

    public void setPerWeekCourseCount(int perWeekCourseCount) {
        this.perWeekCourseCount = perWeekCourseCount;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setTutorType(String tutorType) {
        this.tutorType = tutorType;
    }

    /**
     * A null field prints as the word null inside quotes, e.g. "comboCode":"null", unlike
     * getComboCode, which gives "".
     */
    @Override
    public String toString() {
        return "{" +
                "\"productCode\":\"" + productCode + "\"" +
                ", \"comboCode\":\"" + comboCode + "\"" +
                ", \"comboType\":\"" + comboType + "\"" +
                ", \"tutorType\":\"" + tutorType + "\"" +
                ", \"comboUnit\":\"" + comboUnit + "\"" +
                ", \"perWeekCourseCount\":" + perWeekCourseCount +
                '}';
    }
}
