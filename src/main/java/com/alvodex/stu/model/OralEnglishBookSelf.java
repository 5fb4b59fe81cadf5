package com.alvodex.stu.model;

import java.util.List;

public class OralEnglishBookSelf {
    private List<OralTestEnglish> bookShelf;

    public List<OralTestEnglish> getBookShelf() {
        return bookShelf;
    }
}
