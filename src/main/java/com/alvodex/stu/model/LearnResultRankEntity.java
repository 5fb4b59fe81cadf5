/*
 * Carries two ranking lists, one for today and one in total, each held as a single string, with
 * getters, setters and a debug toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class LearnResultRankEntity implements Serializable {

    /**
     * Both are stored and returned as one raw string, and this class does no parsing of them.
     */
    public String todayRankList;
    public String totalRankList;

    public String getTodayRankList() {
        return todayRankList;
    }

    public String getTotalRankList() {
        return totalRankList;
    }

    public void setTodayRankList(String todayRankList) {
        this.todayRankList = todayRankList;
    }

    public void setTotalRankList(String totalRankList) {
        this.totalRankList = totalRankList;
    }

    @Override
    public String toString() {
        return "LearnResultRankEntity{" +
                "todayRankList='" + todayRankList + '\'' +
                ", totalRankList='" + totalRankList + '\'' +
                '}';
    }
}
