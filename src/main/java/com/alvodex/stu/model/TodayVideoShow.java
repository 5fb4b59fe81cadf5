/*
 * Holds one page of video results: a list of TodayVideoInfo entries plus three int counters that
 * describe the paging. The counters are stored as given and are not worked out from the list.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 今日视频
 */

public class TodayVideoShow implements Serializable {

    /**
     * These counters are independent; recommend_count is not kept equal to recommend_list size, so
     * read the list itself for how many entries are present.
     */
    public int recommend_page_count;
    public int recommend_num_of_elem;
    /**
     * Starts null; the getter returns this list itself.
     */
    public List<TodayVideoInfo> recommend_list;
    public int recommend_count;

    public int getRecommend_count() {
        return recommend_count;
    }

    public List<TodayVideoInfo> getRecommend_list() {
        return recommend_list;
    }

    public int getRecommend_num_of_elem() {
        return recommend_num_of_elem;
    }

    public int getRecommend_page_count() {
        return recommend_page_count;
    }

    public void setRecommend_count(int recommend_count) {
        this.recommend_count = recommend_count;
    }

    public void setRecommend_list(List<TodayVideoInfo> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public void setRecommend_num_of_elem(int recommend_num_of_elem) {
        this.recommend_num_of_elem = recommend_num_of_elem;
    }

    public void setRecommend_page_count(int recommend_page_count) {
        this.recommend_page_count = recommend_page_count;
    }

    @Override
    public String toString() {
        // Prints the three counters and the list, each entry through TodayVideoInfo.toString.
        return "TodayVideoShow{" +
                "recommend_count=" + recommend_count +
                ", recommend_page_count=" + recommend_page_count +
                ", recommend_num_of_elem=" + recommend_num_of_elem +
                ", recommend_list=" + recommend_list +
                '}';
    }
}
