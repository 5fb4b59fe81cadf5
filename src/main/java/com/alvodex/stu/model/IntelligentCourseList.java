package com.alvodex.stu.model;

import java.util.List;

public class IntelligentCourseList {
    private String courseTypeV3;
    private List<PaperData> paperList;

    public String getCourseTypeV3() {
        return courseTypeV3;
    }

    public List<PaperData> getPaperList() {
        return paperList;
    }

    public static class PaperData {
        private String paperCover;
        private String paperName;
        private List<String> nationalKnowledge;
        private String paperStatus;
        private String courseGrade;
        private boolean flagNotes;
        private boolean svHasConsume;
        private String courseId;
        private String paperId;
        private List<String> pageIdTotal;
        private List<String> pageIdUnFinished;

        public String getPaperId() {
            return paperId;
        }

        public List<String> getPageIdTotal() {
            return pageIdTotal;
        }

        public List<String> getPageIdUnFinished() {
            return pageIdUnFinished;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getPaperCover() {
            return paperCover;
        }

        public String getPaperName() {
            return paperName;
        }

        public List<String> getNationalKnowledge() {
            return nationalKnowledge;
        }

        public String getPaperStatus() {
            return paperStatus;
        }

        public String getCourseGrade() {
            return courseGrade;
        }

        public boolean getFlagNotes() {
            return flagNotes;
        }

        public boolean getSvHasConsume() {
            return svHasConsume;
        }
    }
}
