/*
 * Bundles a titled list of Word2 entries with an audit string and a list of WordPopup messages.
 * The accessors store and return both lists as given, without copying.
 */
package com.alvodex.stu.model;

import app.model.Word2;

import java.io.Serializable;
import java.util.List;

public class WordContrastList implements Serializable{

    public List<WordPopup> popup;
    public String audit;
    public List<Word2> list;
    public String title;

    public String getAudit() {
        return audit;
    }

    public List<Word2> getList() {
        return list;
    }

    public List<WordPopup> getPopup() {
        return popup;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public void setList(List<Word2> list) {
        this.list = list;
    }

    public void setPopup(List<WordPopup> popup) {
        this.popup = popup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // toString prints the fields in a different order from their declarations. It relies on
        // each element's own toString for the list and popup parts.
        return "WordContrastList{" +
                "audit='" + audit + '\'' +
                ", list=" + list +
                ", title='" + title + '\'' +
                ", popup=" + popup +
                '}';
    }
}
