package com.alvodex.stu.model;

import java.util.List;

public class IntelligentCourseList {
    private String courseTypeV3;
    private String paperList;

    public String getCourseTypeV3() {
        return courseTypeV3;
    }

    public String getPaperList() {
        return paperList;
    }

    public static class PaperData {
        private String paperCover;
        private String paperName;
        private List nationalKnowledge;
        private String paperStatus;
        private String courseGrade;
        private String flagNotes;
        private boolean svHasConsume;

        public String getPaperCover() {
            return paperCover;
        }

        public String getPaperName() {
            return paperName;
        }

        public List getNationalKnowledge() {
            return nationalKnowledge;
        }

        public String getPaperStatus() {
            return paperStatus;
        }

        public String getCourseGrade() {
            return courseGrade;
        }

        public String getFlagNotes() {
            return flagNotes;
        }

        public boolean getSvHasConsume() {
            return svHasConsume;
        }
    }
}
