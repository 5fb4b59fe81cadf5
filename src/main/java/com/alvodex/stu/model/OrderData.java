/*
 * Holds one order for display and payment: codes, status, amounts, time and channel text, a
 * payment countdown, an optional gift, a product snapshot and delivery address data. Six getters
 * (orderCode, orderStatus, createTime, orderChannel, description and moneyLabel) turn a null field
 * into an empty string, so callers can use the text directly. Every other getter returns its field
 * as it is, so those getters may return null. toString prints the raw fields, not the getter
 * results.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class OrderData implements Serializable {
    public long id;
    public String orderCode;
    /**
     * Money appears in several types here: payFee, payAmount and maxUsableBalance are doubles
     * while totalAmount is an int. Mixing them in arithmetic widens the int to double, and doubles
     * can carry binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double payFee;
    public String orderStatus;
    public int totalAmount;
    public String createTime;
    public String orderChannel;
    public String description;
    /**
     * Kept as a String rather than a boolean, as is dropConfirm, so callers test it by comparing
     * text; the getter returns null when the field is unset.
     */
    public String dropEnable;
    public long payCountdown;
    public int validDays;
    public String dropConfirm;
    public double maxUsableBalance;
    public String moneyLabel;
    /**
     * A single gift, which stays null unless it is set. OrderGift does not override toString, so
     * in this class's toString it prints as its class name and hash code.
     */
    public OrderGift orderGift;
    public String payChannel;
    public ProductSnapshot productSnapshot;
    //是否需要地址信息才能支付
    public boolean needAddress;
    /**
     * May be null even when needAddress is true, because this class does not tie the two fields
     * together.
     */
    public AddressInfo orderAddressInfo;
    public String deliveryDesc;
    public String orderVersion;
    public double payAmount;
    public String productName;
    public String detail;
    public String couponCode;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderCode() {
        // Because null becomes an empty string, callers cannot use this getter to tell an unset
        // code from an empty one; the public field still shows null.
        return orderCode == null ? "" : orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public String getOrderStatus() {
        return orderStatus == null ? "" : orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderChannel() {
        return orderChannel == null ? "" : orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDropEnable() {
        return dropEnable;
    }

    public void setDropEnable(String dropEnable) {
        this.dropEnable = dropEnable;
    }

    public long getPayCountdown() {
        return payCountdown;
    }

    public void setPayCountdown(long payCountdown) {
        this.payCountdown = payCountdown;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public String getDropConfirm() {
        return dropConfirm;
    }

    public void setDropConfirm(String dropConfirm) {
        this.dropConfirm = dropConfirm;
    }

    public double getMaxUsableBalance() {
        return maxUsableBalance;
    }

    public void setMaxUsableBalance(double maxUsableBalance) {
        this.maxUsableBalance = maxUsableBalance;
    }

    public String getMoneyLabel() {
        return moneyLabel == null ? "" : moneyLabel;
    }

    public void setMoneyLabel(String moneyLabel) {
        this.moneyLabel = moneyLabel;
    }

    public OrderGift getOrderGift() {
        return orderGift;
    }

    public void setOrderGift(OrderGift orderGift) {
        this.orderGift = orderGift;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public ProductSnapshot getProductSnapshot() {
        return productSnapshot;
    }

    public void setProductSnapshot(ProductSnapshot productSnapshot) {
        this.productSnapshot = productSnapshot;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public AddressInfo getOrderAddressInfo() {
        return orderAddressInfo;
    }

    public void setOrderAddressInfo(AddressInfo orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }



    /**
     * The no-argument constructor leaves every object field null, every number zero and the flag
     * false.
     */
    public OrderData() {
    }

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public String getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(String orderVersion) {
        this.orderVersion = orderVersion;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    @Override
    public String toString() {
        return "{" +
                "\"id\":" + id +
                ", \"orderCode\":\"" + orderCode + '\"' +
                ", \"payFee\":" + payFee +
                ", \"orderStatus\":\"" + orderStatus + '\"' +
                ", \"totalAmount\":" + totalAmount +
                ", \"createTime\":\"" + createTime + '\"' +
                ", \"orderChannel\":\"" + orderChannel + '\"' +
                ", \"description\":\"" + description + '\"' +
                ", \"dropEnable\":\"" + dropEnable + '\"' +
                ", \"payCountdown\":" + payCountdown +
                ", \"validDays\":" + validDays +
                ", \"dropConfirm\":\"" + dropConfirm + '\"' +
                ", \"maxUsableBalance\":" + maxUsableBalance +
                ", \"moneyLabel\":\"" + moneyLabel + '\"' +
                ", \"orderGift\":" + orderGift +
                ", \"payChannel\":\"" + payChannel + '\"' +
                ", \"productSnapshot\":" + productSnapshot +
                '}';
    }
}
