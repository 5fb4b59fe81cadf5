/*
 * Serializable holder for five long arrays of counts, one total and four categories, exposed
 * through plain getters and setters with no checks.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.Arrays;

public class CountGoalBean implements Serializable {

    /**
     * Setters store and getters return the caller's array reference itself, so a change made
     * through either side shows up in this bean.
     */
    private long[] total;
    private long[] primary;
    private long[] seniorHigh;
    private long[] juniorHigh;
    private long[] toefl;

    public long[] getTotal() {
        return total;
    }

    public void setTotal(long[] total) {
        this.total = total;
    }

    public long[] getPrimary() {
        return primary;
    }

    public void setPrimary(long[] primary) {
        this.primary = primary;
    }

    public long[] getSeniorHigh() {
        return seniorHigh;
    }

    public void setSeniorHigh(long[] seniorHigh) {
        this.seniorHigh = seniorHigh;
    }

    public long[] getJuniorHigh() {
        return juniorHigh;
    }

    public void setJuniorHigh(long[] juniorHigh) {
        this.juniorHigh = juniorHigh;
    }

    public long[] getToefl() {
        return toefl;
    }

    public void setToefl(long[] toefl) {
        this.toefl = toefl;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each array's elements, or null for an array no setter has filled,
        // so this works on a fresh bean.
        return "CountGoalBean{" +
                "total=" + Arrays.toString(total) +
                ", primary=" + Arrays.toString(primary) +
                ", seniorHigh=" + Arrays.toString(seniorHigh) +
                ", juniorHigh=" + Arrays.toString(juniorHigh) +
                ", toefl=" + Arrays.toString(toefl) +
                '}';
    }
}
