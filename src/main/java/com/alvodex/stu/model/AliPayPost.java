/*
 * Holds the order number, total amount and display subject sent after a payment, all exposed to
 * Gson.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 上传支付宝返回的结果
 */
public class AliPayPost implements Serializable {
    /**
     * 商户网站唯一订单号
     */
    @Expose
    public String outTradeNo;
    /**
     * 商品总金额
     */
    @Expose
    public int totalFee;
    /**
     * 商品展示名称
     */
    @Expose
    public String subject;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getSubject() {
        return subject;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    @Override
    public String toString() {
        // Builds JSON by hand and quotes totalFee even though it is an int, so 100 becomes
        // "totalFee":"100", a string, whereas Gson would write the number 100.
        return "{" +
                "\"outTradeNo\":\"" + outTradeNo + '\"' +
                ", \"totalFee\":" + '\"' + totalFee  + '\"'+
                ", \"subject\":"  + '\"' + subject  + '\"' +
                '}';
    }
}
