/*
 * Holds the data of one result: a share flag, coupon text, image, code and status strings, an
 * action key, value and description, a business type and a boolean. Fields are public with getters
 * and setters, and none is validated. toString renders most fields for logging or debugging.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ScanResult implements Serializable {

    /**
     * A String, not a boolean, so callers compare its text rather than test it directly; null
     * until set.
     */
    public String requiredShareFlag;

    public String couponTitle;
    public String couponContent;
    public String couponRemark;
    public String couponImage;
    /**
     * actionKey and actionValue are separate strings; nothing here checks that a value is present
     * when a key is set.
     */
    public String actionKey;
    public String actionValue;
    public String couponCode;
    public String couponStatus;
    public String actionDescription;
    public String businessType;
    /**
     * Read through getShowComboDuration, not isShowComboDuration, so tools that look for the is
     * prefix on a boolean getter will not find it under that name; false until set.
     */
    public boolean showComboDuration;

    public String getRequiredShareFlag() {
        return requiredShareFlag;
    }

    public void setRequiredShareFlag(String requiredShareFlag) {
        this.requiredShareFlag = requiredShareFlag;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponContent() {
        return couponContent;
    }

    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public String getCouponImage() {
        return couponImage;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
    }

    public String getActionKey() {
        return actionKey;
    }

    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public boolean getShowComboDuration() {
        return showComboDuration;
    }

    public void setShowComboDuration(boolean showComboDuration) {
        this.showComboDuration = showComboDuration;
    }

    /**
     * Prints by concatenation, so null fields appear as null. businessType is left out of the
     * output, and showComboDuration is wrapped in quotes like the string fields even though it is
     * a boolean.
     */
    @Override
    public String toString() {
        return "ScanResult{" +
                "requiredShareFlag='" + requiredShareFlag + '\'' +
                ", couponTitle='" + couponTitle + '\'' +
                ", couponContent='" + couponContent + '\'' +
                ", couponRemark='" + couponRemark + '\'' +
                ", couponImage='" + couponImage + '\'' +
                ", actionKey='" + actionKey + '\'' +
                ", actionValue='" + actionValue + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", couponStatus='" + couponStatus + '\'' +
                ", actionDescription='" + actionDescription + '\'' +
                ", showComboDuration='" + showComboDuration + '\'' +
                '}';
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
