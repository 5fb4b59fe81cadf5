package com.alvodex.stu.model;

import java.util.List;

public class PaperBookCourse {
    private String bookCover;
    private String bookName;
    private List paperNameList;
    private List courseNameList;
    private String courseTotal;
    private List<String> bookNameList;
    private String grade;
    private String title;
    private long bookId;

    public String getBookCover() {
        return bookCover;
    }

    public String getBookName() {
        return bookName;
    }

    public List getPaperNameList() {
        return paperNameList;
    }

    public List getCourseNameList() {
        return courseNameList;
    }

    public String getCourseTotal() {
        return courseTotal;
    }

    public List<String> getBookNameList() {
        return bookNameList;
    }

    public String getGrade() {
        return grade;
    }

    public String getTitle() {
        return title;
    }

    public long getBookId() {
        return bookId;
    }
}
