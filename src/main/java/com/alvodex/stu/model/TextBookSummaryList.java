package com.alvodex.stu.model;

public class TextBookSummaryList {
    private String type;
    private String title;
    private int amountFresh;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAmountFresh() {
        return amountFresh;
    }

    public void setAmountFresh(int amountFresh) {
        this.amountFresh = amountFresh;
    }
}
