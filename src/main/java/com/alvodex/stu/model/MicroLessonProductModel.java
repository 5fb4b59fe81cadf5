/*
 * Holds figures and text for a micro-lesson offer: a list of gift strings, a count and a planning
 * note as strings, and a set of prices and reliefs, mostly int with microTotalPrice and
 * microScholarshipReliefPrice as double. No method combines these figures, so microTotalPrice is
 * taken as given, and any other total has to be computed by the caller. Unset numbers read as 0
 * and unset strings and lists as null.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 微课产品信息
 */

public class MicroLessonProductModel implements Serializable{

    /**
     * The getter returns this list itself, so changes through it show here; it is null when unset,
     * so check before iterating.
     */
    public List<String> microGifts;
    /**
     * microCount and studentPrivilegeDay are strings, not numbers; parse them before arithmetic.
     */
    public String microCount;
    public String curriculumPlanning;
    /**
     * This relief and microStudentPrivilegeReliefPrice are int, while microScholarshipReliefPrice
     * is double, so the reliefs do not share one type.
     */
    public int microActivityPromotionReliefPrice;
    public int microAllPrice;
    public String studentPrivilegeDay;
    /**
     * Double, so a sum of int prices assigned here widens without loss, while assigning it back to
     * an int field needs an explicit cast that drops the fraction.
     */
    public double microTotalPrice;
    public int microOriginalPrice;
    public int microLimitPrice;
    public int studentPrivilegeOriginalPrice;
    public int studentPrivilegePrice;
    /**
     * Being double, this relief can carry a fraction the int reliefs cannot; subtracting it from
     * an int price gives a double, for example 199 minus 9.5 giving 189.5.
     */
    public double microScholarshipReliefPrice;
    public int microStudentPrivilegeReliefPrice;

    public List<String> getMicroGifts() {
        return microGifts;
    }

    public String getMicroCount() {
        return microCount;
    }

    public String getCurriculumPlanning() {
        return curriculumPlanning;
    }

    public int getMicroActivityPromotionReliefPrice() {
        return microActivityPromotionReliefPrice;
    }

    public int getMicroAllPrice() {
        return microAllPrice;
    }

    public String getStudentPrivilegeDay() {
        return studentPrivilegeDay;
    }

    public double getMicroTotalPrice() {
        return microTotalPrice;
    }

    public int getMicroOriginalPrice() {
        return microOriginalPrice;
    }

    public int getMicroLimitPrice() {
        return microLimitPrice;
    }

    public int getStudentPrivilegeOriginalPrice() {
        return studentPrivilegeOriginalPrice;
    }

    public int getStudentPrivilegePrice() {
        return studentPrivilegePrice;
    }

    public double getMicroScholarshipReliefPrice() {
        return microScholarshipReliefPrice;
    }

    public int getMicroStudentPrivilegeReliefPrice() {
        return microStudentPrivilegeReliefPrice;
    }

    public void setMicroGifts(List<String> microGifts) {
        this.microGifts = microGifts;
    }

    public void setMicroCount(String microCount) {
        this.microCount = microCount;
    }

    public void setCurriculumPlanning(String curriculumPlanning) {
        this.curriculumPlanning = curriculumPlanning;
    }

    public void setMicroActivityPromotionReliefPrice(int microActivityPromotionReliefPrice) {
        this.microActivityPromotionReliefPrice = microActivityPromotionReliefPrice;
    }

    public void setMicroAllPrice(int microAllPrice) {
        this.microAllPrice = microAllPrice;
    }

    public void setStudentPrivilegeDay(String studentPrivilegeDay) {
        this.studentPrivilegeDay = studentPrivilegeDay;
    }

    public void setMicroTotalPrice(double microTotalPrice) {
        this.microTotalPrice = microTotalPrice;
    }

    public void setMicroOriginalPrice(int microOriginalPrice) {
        this.microOriginalPrice = microOriginalPrice;
    }

    public void setMicroLimitPrice(int microLimitPrice) {
        this.microLimitPrice = microLimitPrice;
    }

    public void setStudentPrivilegeOriginalPrice(int studentPrivilegeOriginalPrice) {
        this.studentPrivilegeOriginalPrice = studentPrivilegeOriginalPrice;
    }

    public void setStudentPrivilegePrice(int studentPrivilegePrice) {
        this.studentPrivilegePrice = studentPrivilegePrice;
    }

    public void setMicroScholarshipReliefPrice(double microScholarshipReliefPrice) {
        this.microScholarshipReliefPrice = microScholarshipReliefPrice;
    }

    public void setMicroStudentPrivilegeReliefPrice(int microStudentPrivilegeReliefPrice) {
        this.microStudentPrivilegeReliefPrice = microStudentPrivilegeReliefPrice;
    }
}
