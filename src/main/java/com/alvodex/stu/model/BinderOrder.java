/*
 * Groups three string codes, for an order, a gift and a user logistics entry, into one
 * serializable object with direct getters and setters. Nothing is validated or defaulted, so any
 * code that is never set stays null.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class BinderOrder implements Serializable {

    public String orderCode;
    public String giftCode;
    public String userLogisticsCode;

    public String getGiftCode() {
        return giftCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getUserLogisticsCode() {
        return userLogisticsCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setUserLogisticsCode(String userLogisticsCode) {
        this.userLogisticsCode = userLogisticsCode;
    }
}
