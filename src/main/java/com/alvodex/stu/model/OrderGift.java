/*
 * Holds one gift record attached to an order: creation time text, an int amount, gift, order and
 * product codes, and an int id. Accessors only pass values through. It has no toString override,
 * so OrderData.toString shows it as the class name plus a hash code.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class OrderGift implements Serializable {
    public String createTime;
    public int giftAmount;
    public String giftCode;
    public int id;
    public String orderCode;
    public String productCode;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

}
