/*
 * Describes one purchasable package made of fees, an amount, descriptive strings and three child
 * lists of details, durations and gift info. It also carries a checked flag and a selected string,
 * and no method here derives either one from the rest. The getters for comboDesc, comboType,
 * comboUnit, courseInstruction and flagEnable turn null into "", while the other getters return
 * fields unchanged. toString builds a JSON-shaped string by concatenation, covering only part of
 * the fields.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class Combo implements Serializable {

    /**
     * Covers id through comboDetails in that order and leaves out comboCode, giftCode,
     * comboCategoryName, courseInstruction, comboCycle, selected, comboDurations, giftInfos and
     * checked. Strings are placed between quotes as they stand, so a null one comes out as "null".
     * comboDetails is printed through the list's toString, which nests each ComboDetails' own
     * JSON-shaped text.
     */
    @Override
    public String toString() {
        return "{" +
                "\"id\":" + id +
                ", \"createTime\":\"" + createTime + "\"" +
                ", \"updateTime\":\"" + updateTime + "\"" +
                ", \"comboType\":\"" + comboType + "\"" +
                ", \"originalFee\":" + originalFee +
                ", \"couponFee\":" + couponFee +
                ", \"payFee\":" + payFee +
                ", \"totalAmount\":" + totalAmount +
                ", \"comboDesc\":\"" + comboDesc + "\"" +
                ", \"comboUnit\":\"" + comboUnit + "\"" +
                ", \"flagEnable\":\"" + flagEnable + "\"" +
                ", \"comboDetails\":" + comboDetails +
                '}';
    }

    public int id;
    public String createTime;
    public String updateTime;
    public String comboType;
    /**
     * originalFee and totalAmount are int while couponFee and payFee are double, so only the
     * latter two can hold fractional values. No method here checks how the four relate.
     */
    public int originalFee;
    public double couponFee;
    public double payFee;
    public int totalAmount;
    public String comboCode;
    public String giftCode;
    public String comboCategoryName;


    public String comboDesc;


    public String comboUnit;
    public String flagEnable;
    //课程介绍
    public String courseInstruction;
    //课程周期（节数）
    public int comboCycle;

    public String selected   ;

    /**
     * The three lists are stored and returned by reference, so a caller that changes a returned
     * list changes this combo's list too. A null list stays null.
     */
    public List<ComboDetails> comboDetails;
    public List<ComboDurations> comboDurations;
    public List<GiftInfo> giftInfos;

    /**
     * checked is a plain boolean that defaults to false and is separate from the selected string;
     * setting one leaves the other untouched.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean checked;

    public String getComboCategoryName() {
        return comboCategoryName;
    }

    public void setComboCategoryName(String comboCategoryName) {
        this.comboCategoryName = comboCategoryName;
    }

    public String getComboCode() {
        return this.comboCode;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public int getComboCycle() {
        return comboCycle;
    }

    public void setComboCycle(int comboCycle) {
        this.comboCycle = comboCycle;
    }

    /**
     * An empty description and a missing one both come back as "", so callers cannot tell them
     * apart through this getter. The public field still holds the null.
     */
    public String getComboDesc() {
        return this.comboDesc == null ? "" : this.comboDesc;
    }

    public void setComboDesc(String comboDesc) {
        this.comboDesc = comboDesc;
    }

    public List<ComboDetails> getComboDetails() {
        return comboDetails;
    }

    public void setComboDetails(List<ComboDetails> comboDetails) {
        this.comboDetails = comboDetails;
    }

    public List<ComboDurations> getComboDurations() {
        return comboDurations;
    }

    public void setComboDurations(List<ComboDurations> comboDurations) {
        this.comboDurations = comboDurations;
    }

    public String getComboType() {
        return this.comboType == null ? "" : this.comboType;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public String getComboUnit() {
        return this.comboUnit == null ? "" : this.comboUnit;
    }

    public void setComboUnit(String comboUnit) {
        this.comboUnit = comboUnit;
    }

    public double getCouponFee() {
        return this.couponFee;
    }

    public void setCouponFee(double couponFee) {
        this.couponFee = couponFee;
    }

    public String getCourseInstruction() {
        return this.courseInstruction == null ? "" : this.courseInstruction;
    }

    public void setCourseInstruction(String courseInstruction) {
        this.courseInstruction = courseInstruction;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFlagEnable() {
        return this.flagEnable == null ? "" : this.flagEnable;
    }

    public void setFlagEnable(String flagEnable) {
        this.flagEnable = flagEnable;
    }

    /**
     * getGiftInfo/setGiftInfo and getGiftInfos/setGiftInfos read and write the same giftInfos
     * field, so each pair sees changes made through the other.
     */
    public List<GiftInfo> getGiftInfo() {
        return this.giftInfos;
    }

    public void setGiftInfo(List<GiftInfo> giftInfos) {
        this.giftInfos = giftInfos;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOriginalFee() {
        return this.originalFee;
    }

    public void setOriginalFee(int originalFee) {
        this.originalFee = originalFee;
    }

    public double getPayFee() {
        return this.payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public int getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public List<GiftInfo> getGiftInfos() {
        return giftInfos;
    }

    public void setGiftInfos(List<GiftInfo> giftInfos) {
        this.giftInfos = giftInfos;
    }
}
