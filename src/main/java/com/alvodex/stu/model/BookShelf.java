package com.alvodex.stu.model;

import java.util.List;

public class BookShelf {
    private List<Books> books;
    private String name;

    public BookShelf() {
    }

    public BookShelf(String name, List<Books> books) {
        this.name = name;
        this.books = books;
    }

    public List<Books> getBooks() {
        return books;
    }

    public String getName() {
        return name;
    }
}
