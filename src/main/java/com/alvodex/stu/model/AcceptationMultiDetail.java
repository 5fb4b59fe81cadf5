/*
 * Holds one multi-word expression and its occurrence count. Both fields carry @Expose, so a Gson
 * instance that keeps only exposed fields still reads and writes them.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 长难句信息
 */
public class AcceptationMultiDetail implements Serializable {

    /**
     * count : 2
     * multiword : start from
     */
    @Expose
    public String multiword;
    @Expose
    public int count;

    public AcceptationMultiDetail(String multiword, int count) {
        this.multiword = multiword;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getMultiword() {
        return multiword;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMultiword(String multiword) {
        this.multiword = multiword;
    }

    @Override
    public String toString() {
        // Builds JSON text by hand, placing multiword between quotes as is; e.g. count 2 and start
        // from give {"count":2, "multiword":"start from"}.
        return "{" +
                "\"count\":" + count +
                ", \"multiword\":\"" + multiword + '\"' +
                '}';
    }
}
