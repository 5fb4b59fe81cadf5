/*
 * Holds three strings named oneData, twoData and threeData, each null until set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class PhraseBeanData implements Serializable {

    /**
     * No relation among the three is enforced; each setter writes only its own field.
     */
    public String oneData;
    public String threeData;
    public String twoData;

    public String getOneData() {
        return oneData;
    }

    public String getThreeData() {
        return threeData;
    }

    public String getTwoData() {
        return twoData;
    }

    public void setOneData(String oneData) {
        this.oneData = oneData;
    }

    public void setThreeData(String threeData) {
        this.threeData = threeData;
    }

    public void setTwoData(String twoData) {
        this.twoData = twoData;
    }
}
