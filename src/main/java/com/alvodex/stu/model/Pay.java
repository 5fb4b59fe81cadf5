/*
 * Holds the payment request data for an order: order code, price, source, pay channel, signature
 * and a balance flag. Every field is a string marked @Expose for Gson.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 支付信息
 */
public class Pay implements Serializable{
    @Expose
    public String orderCode;
    @Expose
    public String payChannel;
    /**
     * Price is kept as text, so no numeric rounding happens here.
     */
    @Expose
    public String price;
    @Expose
    public String sign;
    @Expose
    public String source;
    @Expose
    public String useBalance;

    public String getOrderCode() {
        return orderCode;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPrice() {
        return price;
    }

    public String getSign() {
        return sign;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns the raw string in useBalance rather than a boolean, so the result can be null.
     */
    public String isUseBalance() {
        return useBalance;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUseBalance(String useBalance) {
        this.useBalance = useBalance;
    }

    /**
     * Leaves out useBalance and quotes every other value, so a null field prints as "null"; the
     * key order is orderCode, price, source, payChannel, sign.
     */
    @Override
    public String toString() {
        return "{" +
                "\"orderCode\":\"" + orderCode + '\"' +
                ", \"price\":\"" + price + '\"' +
                ", \"source\":\"" + source + '\"' +
                ", \"payChannel\":\"" + payChannel + '\"' +
                ", \"sign\":\"" + sign + '\"' +
                '}';
    }
}
