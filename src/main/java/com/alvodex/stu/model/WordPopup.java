/*
 * Holds one popup message as title, text and a poptype string. poptype is free text, so any set of
 * allowed kinds lives with the code that reads it. toString quotes all three values.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class WordPopup implements Serializable{
    public String title;
    public String text;
    public String poptype;

    public String getPoptype() {
        return poptype;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setPoptype(String poptype) {
        this.poptype = poptype;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "WordPopup{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", poptype='" + poptype + '\'' +
                '}';
    }
}
