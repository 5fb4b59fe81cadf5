/*
 * Pairs an award code with its description as a serializable bean.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class AwardResult implements Serializable{

    public String awardCode;
    public String awardDesc;

    public String getAwardCode() {
        return awardCode == null ? "" : awardCode;
    }

    public String getAwardDesc() {
        return awardDesc;
    }

    public void setAwardCode(String awardCode) {
        this.awardCode = awardCode;
    }

    public void setAwardDesc(String awardDesc) {
        this.awardDesc = awardDesc;
    }

    @Override
    public String toString() {
        // Reads the raw fields with three spaces between them, so a null code prints as "null"
        // here, while getAwardCode would return an empty string.
        return awardCode + "   " + awardDesc;
    }
}
