/*
 * Describes one purchasable option: a product code, a price amount with separate unit text, a
 * duration label, a nested MemberNewDescBean and a choose flag. Unlike most beans here it is not
 * Serializable. Numbers default to 0 and choose to false until set.
 */
package com.alvodex.stu.model;

public class MemberNewDataBean {

    public MemberNewDescBean desc;
    public String durationDesc;
    public int maxUsableBalance;
    /**
     * priceAmount is double while maxUsableBalance is int, so arithmetic mixing them widens to
     * double, for example 99.5 + 10 giving 109.5.
     */
    public double priceAmount;
    public String priceUnit;
    public String productCode;
    /**
     * A plain mutable flag with no link to other instances; nothing here keeps only one option
     * chosen at a time.
     */
    public boolean choose;


    public MemberNewDescBean getDesc() {
        return desc;
    }

    public String getDurationDesc() {
        return durationDesc;
    }

    public int getMaxUsableBalance() {
        return maxUsableBalance;
    }

    public double getPriceAmount() {
        return priceAmount;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getProductCode() {
        return productCode;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setDesc(MemberNewDescBean desc) {
        this.desc = desc;
    }

    public void setDurationDesc(String durationDesc) {
        this.durationDesc = durationDesc;
    }

    public void setMaxUsableBalance(int maxUsableBalance) {
        this.maxUsableBalance = maxUsableBalance;
    }

    public void setPriceAmount(double priceAmount) {
        this.priceAmount = priceAmount;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
