/*
 * Holds one record: an amount as a long, a creation time as text, an opt string, a product code,
 * and t1 and t2. The accessors read and write the fields with no checks.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class MicroClazzOrderList implements Serializable {

    /**
     * A long, so fractions cannot be stored; unset it reads as 0.
     */
    public long amount;
    /**
     * Text, so sorting records by time needs parsing, unless the format happens to sort as plain
     * text.
     */
    public String createTime;
    public String opt;
    public String productCode;
    public String t1;
    public String t2;

    public long getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOpt() {
        return opt;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }
}
