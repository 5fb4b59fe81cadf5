/*
 * Holds one layout menu: a size, a total width and height, and a map from string keys to
 * LayoutConfigDetail entries, with getters, setters and a toString that builds JSON-shaped text.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.Map;

public class LayoutConfigMenu implements Serializable{

    /**
     * size is stored apart from detailList, and nothing here keeps it equal to the map's number of
     * entries.
     */
    public int size;
    public int totalWidth;
    public int totalHeight;
    public Map<String, LayoutConfigDetail> detailList;

    public Map<String, LayoutConfigDetail> getDetailList() {
        return detailList;
    }

    public int getSize() {
        return size;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public void setDetailList(Map<String, LayoutConfigDetail> detailList) {
        this.detailList = detailList;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

    @Override
    public String toString() {
        // Writes quoted keys, so size 2, width 100 and height 50 give {"size":2, "totalWidth":100,
        // "totalHeight":50, "detailList":...}; the map part comes from the map's and its entries'
        // own toString, so the whole is valid JSON only if those also print as JSON.
        return "{" +
                "\"size\":" + size +
                ", \"totalWidth\":" + totalWidth +
                ", \"totalHeight\":" + totalHeight +
                ", \"detailList\":" + detailList +
                '}';
    }
}
