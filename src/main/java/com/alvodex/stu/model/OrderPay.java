/*
 * Holds one payment record: id, create, update and pay times, a notify message, the channel, a
 * trade number, two BigDecimal amounts and a coupon code. All ten fields carry Gson's @Expose, so
 * a Gson built to honour only exposed fields still reads and writes every one.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderPay implements Serializable {
    @Expose
    public Long id;
    @Expose
    public String createTime;
    @Expose
    public String updateTime;
    @Expose
    public String notifyMsg;
    @Expose
    public String payChannel;
    @Expose
    public String tradeNo;
    /**
     * BigDecimal keeps exact decimal values: one built from the string 0.1 plus one built from 0.2
     * gives exactly 0.3, unlike the double fields in OrderData.
     */
    @Expose
    public BigDecimal totalFee;
    @Expose
    public BigDecimal account;
    @Expose
    public String payTime;
    @Expose
    public String couponCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getNotifyMsg() {
        return notifyMsg;
    }

    public void setNotifyMsg(String notifyMsg) {
        this.notifyMsg = notifyMsg;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public BigDecimal getAccount() {
        return account;
    }

    public void setAccount(BigDecimal account) {
        this.account = account;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    @Override
    public String toString() {
        return "{" +
                "\"id\":" + id +
                ", \"createTime\":\"" + createTime + '\"' +
                ", \"updateTime\":\"" + updateTime + '\"' +
                ", \"notifyMsg\":\"" + notifyMsg + '\"' +
                ", \"payChannel\":" + payChannel +
                ", \"tradeNo\":\"" + tradeNo + '\"' +
                ", \"totalFee\":" + totalFee +
                ", \"account\":" + account +
                ", \"payTime\":" + payTime +
                ", \"couponCode\":\"" + couponCode + '\"' +
                '}';
    }

}
