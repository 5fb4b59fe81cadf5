package com.alvodex.stu.model;

public class BooksUnitFree {
    private String textBookFree;
    private String booksList;

    public String getTextBookFree() {
        return textBookFree;
    }

    public String getBooksList() {
        return booksList;
    }
}
