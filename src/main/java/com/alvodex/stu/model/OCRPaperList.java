/*
 * Wraps a list of paper history entries together with a string for the empty-list case.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OCRPaperList implements Serializable {

    /**
     * Gson reads and writes this list under the key paper_list rather than under the field name
     * ocrHistoryList.
     */
    @SerializedName("paper_list")
    public List<OCRHistory> ocrHistoryList;
    /**
     * Has no SerializedName, so Gson uses the field name itself as its key.
     */
    public String paperEmptyType;

    public List<OCRHistory> getOcrHistoryList() {
        return ocrHistoryList;
    }

    public void setOcrHistoryList(List<OCRHistory> ocrHistoryList) {
        this.ocrHistoryList = ocrHistoryList;
    }

    public String getPaperEmptyType() {
        return paperEmptyType;
    }

    public void setPaperEmptyType(String paperEmptyType) {
        this.paperEmptyType = paperEmptyType;
    }
}
