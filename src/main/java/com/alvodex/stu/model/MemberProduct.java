/*
 * Describes a membership product by code and name, with descriptive texts, an origin amount and a
 * promotion amount as doubles, and a promotion state as text. No method relates the two amounts,
 * so any saving is worked out by the caller, for example 199.0 minus 149.0 giving 50.0.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class MemberProduct implements Serializable {
    public String desc;
    public String durationDesc;
    public String giftDesc;
    /**
     * Amounts are double, so sums such as 0.1 + 0.2 give 0.30000000000000004; round before display
     * or comparing for equality.
     */
    public double originAmount;
    public String productCode;
    public String productName;
    public double promotAmount;
    /**
     * A string rather than a boolean or enum, so callers compare its text.
     */
    public String promotState;

    public String getDesc() {
        return desc;
    }

    public String getDurationDesc() {
        return durationDesc;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public double getOriginAmount() {
        return originAmount;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public double getPromotAmount() {
        return promotAmount;
    }

    public String getPromotState() {
        return promotState;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDurationDesc(String durationDesc) {
        this.durationDesc = durationDesc;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public void setOriginAmount(double originAmount) {
        this.originAmount = originAmount;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPromotAmount(double promotAmount) {
        this.promotAmount = promotAmount;
    }

    public void setPromotState(String promotState) {
        this.promotState = promotState;
    }
}
