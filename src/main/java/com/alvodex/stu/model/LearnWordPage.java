/*
 * Describes one page of word content. It holds a pageIndex, an int type and subtype, a
 * type_string, a display-mode int, the word string, and CompareInfo and SingleWordInfo objects.
 * The fields are public and also reachable through getters and setters that store values as given.
 * No field has @Expose, so a Gson instance that skips unannotated fields would read and write none
 * of them.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class LearnWordPage implements Serializable {
    /**
     * Either info object may be null, and nothing here requires one to be set for a given type.
     */
    public CompareInfo compareInfo;
    /**
     * int fields default to 0, so an unset pageIndex or type cannot be told apart from an explicit
     * 0.
     */
    public int pageIndex;
    public SingleWordInfo singleWordInfo;
    public int courseViewDisplayMode;
    public int subtype;
    public int type;
    public String type_string;
    public String word;

    public CompareInfo getCompareInfo() {
        return compareInfo;
    }

    public int getCourseViewDisplayMode() {
        return courseViewDisplayMode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public SingleWordInfo getSingleWordInfo() {
        return singleWordInfo;
    }

    public int getSubtype() {
        return subtype;
    }

    public int getType() {
        return type;
    }

    public String getType_string() {
        return type_string;
    }

    public String getWord() {
        return word;
    }

    public void setCompareInfo(CompareInfo compareInfo) {
        this.compareInfo = compareInfo;
    }

    public void setCourseViewDisplayMode(int courseViewDisplayMode) {
        this.courseViewDisplayMode = courseViewDisplayMode;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSingleWordInfo(SingleWordInfo singleWordInfo) {
        this.singleWordInfo = singleWordInfo;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_string(String type_string) {
        this.type_string = type_string;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        // Prints the two info objects through their own toString, or as null when unset.
        return "LearnWordPage{" +
                "compareInfo=" + compareInfo +
                ", pageIndex=" + pageIndex +
                ", singleWordInfo=" + singleWordInfo +
                ", courseViewDisplayMode=" + courseViewDisplayMode +
                ", subtype=" + subtype +
                ", type=" + type +
                ", type_string='" + type_string + '\'' +
                ", word='" + word + '\'' +
                '}';
    }
}
