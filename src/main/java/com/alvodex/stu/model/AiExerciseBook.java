package com.alvodex.stu.model;

import java.util.List;

public class AiExerciseBook {
    private String userHasPaperPrivilege;
    private String introduceUrl;
    private String allowPhotoCountMax;
    private String bookInfoList;

    public String getUserHasPaperPrivilege() {
        return userHasPaperPrivilege;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public String getAllowPhotoCountMax() {
        return allowPhotoCountMax;
    }

    public String getBookInfoList() {
        return bookInfoList;
    }

    public static class BookInfo {
        private String bookCover;
        private String bookName;
        private int finishedPaperCount;
        private String totalPaperCount;
        private List<String> bookSummary;
        private boolean bookHasFresh;

        public String getBookCover() {
            return bookCover;
        }

        public String getBookName() {
            return bookName;
        }

        public int getFinishedPaperCount() {
            return finishedPaperCount;
        }

        public String getTotalPaperCount() {
            return totalPaperCount;
        }

        public List<String> getBookSummary() {
            return bookSummary;
        }

        public boolean getBookHasFresh() {
            return bookHasFresh;
        }
    }
}
