/*
 * Pairs a book id with a textbook type string, held in public fields with plain accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class PageFourSessionsSummaryBookId implements Serializable {

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    public long bookId;
    public String textbookType;

    public long getBookId() {
        return bookId;
    }

    public String getTextbookType() {
        return textbookType;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setTextbookType(String textbookType) {
        this.textbookType = textbookType;
    }
}
