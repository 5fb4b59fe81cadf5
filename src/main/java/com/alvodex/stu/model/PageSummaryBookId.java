/*
 * Pairs a book id with a list of grade strings.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class PageSummaryBookId implements Serializable {

    /**
     * Primitive, so 0 when never set.
     */
    public long bookId;
    /**
     * Held by reference: the setter and getter share the caller's list.
     */
    public List<String> gradeList;

    public long getBookId() {
        return bookId;
    }

    public List<String> getGradeList() {
        return gradeList;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setGradeList(List<String> gradeList) {
        this.gradeList = gradeList;
    }
}
