package com.alvodex.stu.model;

import java.util.List;

public class CommentData {
    private int unreadTotalElements;
    private int number;
    private int totalPages;
    private List<CommentContent> content;

    public int getUnreadTotalElements() {
        return unreadTotalElements;
    }

    public void setUnreadTotalElements(int unreadTotalElements) {
        this.unreadTotalElements = unreadTotalElements;
    }

    public int getNumber() {
        return number;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<CommentContent> getContent() {
        return content;
    }
}
