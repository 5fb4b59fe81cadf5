/*
 * Holds an award type, award code and claim description, plus a coupon code, an expiry date string
 * and a product code. getAwardCode is the only getter that substitutes a value, returning an empty
 * string for a null code. The other getters return their fields unchanged.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ClaimAwardResult implements Serializable {

    public String awardType;
    public String awardCode;
    public String claimAwardDesc;
    public String couponCode;
    public String expireDate;
    public String productCode;

    public String getAwardCode() {
        // Follows the same null-to-empty rule as AwardResult.getAwardCode, so a code from either
        // class can be checked with isEmpty alone.
        return awardCode == null ? "" : awardCode;
    }

    public String getAwardType() {
        return awardType;
    }

    public String getClaimAwardDesc() {
        return claimAwardDesc;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setAwardCode(String awardCode) {
        this.awardCode = awardCode;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public void setClaimAwardDesc(String claimAwardDesc) {
        this.claimAwardDesc = claimAwardDesc;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String toString() {
        // Leaves out expireDate and productCode, and reads awardCode raw, so a null code prints as
        // 'null' here.
        return "ClaimAwardResult{" +
                "awardType='" + awardType + '\'' +
                ", awardCode='" + awardCode + '\'' +
                ", claimAwardDesc='" + claimAwardDesc + '\'' +
                ", couponCode='" + couponCode + '\'' +
                '}';
    }
}
