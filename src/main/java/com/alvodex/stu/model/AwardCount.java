/*
 * Carries one combo's code, description, unit and list of ComboDurations, together with an id and
 * three integer amounts: coupon fee, pay fee and total amount. Every field is public and has a
 * getter and setter that read or write it directly. Because the class is Serializable, an instance
 * can be passed as a whole.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class AwardCount implements Serializable {
    public String comboCode;
    public String comboDesc;
    /**
     * Stored by reference: the getter returns this same list and the setter keeps the caller's
     * list, so a change made through either side is seen by both.
     */
    public List<ComboDurations> comboDurations;
    public String comboUnit;
    public int couponFee;
    public int id;
    public int payFee;
    public int totalAmount;

    public String getComboCode() {
        return comboCode;
    }

    public String getComboDesc() {
        return comboDesc;
    }

    public List<ComboDurations> getComboDurations() {
        return comboDurations;
    }

    public String getComboUnit() {
        return comboUnit;
    }

    public int getCouponFee() {
        return couponFee;
    }

    public int getId() {
        return id;
    }

    public int getPayFee() {
        return payFee;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public void setComboDesc(String comboDesc) {
        this.comboDesc = comboDesc;
    }

    public void setComboDurations(List<ComboDurations> comboDurations) {
        this.comboDurations = comboDurations;
    }

    public void setComboUnit(String comboUnit) {
        this.comboUnit = comboUnit;
    }

    public void setCouponFee(int couponFee) {
        this.couponFee = couponFee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayFee(int payFee) {
        this.payFee = payFee;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
