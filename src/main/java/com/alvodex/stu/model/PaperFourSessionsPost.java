/*
 * Carries a single textbook type string with a getter and setter; it is null until set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class PaperFourSessionsPost implements Serializable{

    public String textbookType;

    public String getTextbookType() {
        return textbookType;
    }

    public void setTextbookType(String textbookType) {
        this.textbookType = textbookType;
    }
}
