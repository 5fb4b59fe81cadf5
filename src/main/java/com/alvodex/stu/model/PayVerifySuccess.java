/*
 * Holds an order code, a paid amount, a pay channel and two description strings, with plain
 * accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class PayVerifySuccess implements Serializable {

    public String desc;
    public String orderCode;
    /**
     * A double, so it is 0 when absent, and an amount such as 0.1 is held as the nearest binary
     * value; format it before display to avoid long decimals.
     */
    public double payAmount;
    public String payChannel;
    public String productDesc;

    public String getDesc() {
        return this.desc;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public double getPayAmount() {
        return this.payAmount;
    }

    public String getPayChannel() {
        return this.payChannel;
    }

    public String getProductDesc() {
        return this.productDesc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
}
