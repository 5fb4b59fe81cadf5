/*
 * Carries five count arrays side by side, each reachable both as a public field and through its
 * getter and setter, so both routes read and write the same array reference.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CountSummaryBean implements Serializable {
    public long[] juniorHigh;
    public long[] primary;
    public long[] seniorHigh;
    public long[] other;
    public long[] toefl;

    /**
     * Returns the stored array itself, not a copy, so writing into its elements changes this bean;
     * the other four getters work the same way, and each returns null until its field is assigned.
     */
    public long[] getJuniorHigh() {
        return juniorHigh;
    }

    public long[] getOther() {
        return other;
    }

    public long[] getPrimary() {
        return primary;
    }

    public long[] getSeniorHigh() {
        return seniorHigh;
    }

    public long[] getToefl() {
        return toefl;
    }

    public void setJuniorHigh(long[] juniorHigh) {
        this.juniorHigh = juniorHigh;
    }

    public void setOther(long[] other) {
        this.other = other;
    }

    public void setPrimary(long[] primary) {
        this.primary = primary;
    }

    public void setSeniorHigh(long[] seniorHigh) {
        this.seniorHigh = seniorHigh;
    }

    public void setToefl(long[] toefl) {
        this.toefl = toefl;
    }
}
