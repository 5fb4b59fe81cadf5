package com.alvodex.stu.model;

import java.util.List;

public class BooksUnitFree {
    private String textBookFree;
    private List<Books> booksList;

    public BooksUnitFree(String textBookFree, List<Books> booksList) {
        this.textBookFree = textBookFree;
        this.booksList = booksList;
    }

    public String getTextBookFree() {
        return textBookFree;
    }

    public List<Books> getBooksList() {
        return booksList;
    }
}
