/*
 * Links one stock item to a combo through comboId, with skuId and skuAmount giving the item and
 * its count. It is the element type of Combo's comboDetails list. toString emits JSON-shaped text
 * in which only createTime is quoted.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ComboDetails implements Serializable{
    public int id;

    @Override
    public String toString() {
        // Each int prints as a bare number, which is 0 when unset. A null createTime prints as
        // "null" inside quotes.
        return "{" +
                "\"id\":" + id +
                ", \"createTime\":\"" + createTime + "\"" +
                ", \"comboId\":" + comboId +
                ", \"skuId\":" + skuId +
                ", \"skuAmount\":" + skuAmount +
                '}';
    }

    public String createTime;
    public int comboId;
    public int skuId;
    public int skuAmount;

    public int getComboId() {
        return this.comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSkuAmount() {
        return this.skuAmount;
    }

    public void setSkuAmount(int skuAmount) {
        this.skuAmount = skuAmount;
    }

    public int getSkuId() {
        return this.skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
