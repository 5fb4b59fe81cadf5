/*
 * Carries a user id together with one book's id and name and that book's list of paper entries, as
 * public fields with matching getters and setters and no logic.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class OCRAiCourse implements Serializable {

    public String userId;
    public String bookId;
    public String bookName;
    /**
     * Null if never set, so callers should check it before iterating.
     */
    public List<PaperInfoListBean> paperInfoList;

    public String getUserId() {
        return userId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public List<PaperInfoListBean> getPaperInfoList() {
        return paperInfoList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setPaperInfoList(List<PaperInfoListBean> paperInfoList) {
        this.paperInfoList = paperInfoList;
    }

}
