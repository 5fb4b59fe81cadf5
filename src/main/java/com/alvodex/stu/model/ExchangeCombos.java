/*
 * Pairs a combo id with its exchange amount as a serializable record; both are ints that read 0
 * until set, and neither is checked.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 兑换套餐
 */
public class ExchangeCombos implements Serializable {
    /**
     * comboId : 套餐ID
     * exchangeAmount : 兑换金额
     */

    public int comboId;
    public int exchangeAmount;

    public int getComboId() {
        return comboId;
    }

    public int getExchangeAmount() {
        return exchangeAmount;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public void setExchangeAmount(int exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }
}
