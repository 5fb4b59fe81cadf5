package com.alvodex.stu.model;

import java.util.List;

public class AiExerciseBook {
    private boolean userHasPaperPrivilege;
    private String introduceUrl;
    private int allowPhotoCountMax;
    private List<BookInfo> bookInfoList;

    public boolean getUserHasPaperPrivilege() {
        return userHasPaperPrivilege;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public int getAllowPhotoCountMax() {
        return allowPhotoCountMax;
    }

    public List<BookInfo> getBookInfoList() {
        return bookInfoList;
    }

    public static class BookInfo {
        private String bookCover;
        private String bookName;
        private int finishedPaperCount;
        private String totalPaperCount;
        private List<String> bookSummary;
        private boolean bookHasFresh;
        private String bookId;

        public String getBookId() {
            return bookId;
        }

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
