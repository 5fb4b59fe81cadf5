/*
 * Describes a weekly report as a three-level tree: WeekPaperBean holds a summary text, a pdf
 * string and a list of CoursesBean. Each course carries its own flags and flat paper fields, plus
 * an optional nested PaperBean with progress lists. Every level is Serializable so the whole tree
 * can be written in one piece. Every accessor only reads or writes its field, without checks.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 周报
 */

public class WeekPaperBean implements Serializable {

    /**
     * about and pdf are kept as raw strings; nothing here validates or formats them, and both stay
     * null until set.
     */
    public String about;
    public String pdf;
    /**
     * The list is stored by reference: setCourses keeps the caller's list, so later changes to
     * that list show through getCourses.
     */
    public List<CoursesBean> courses;

    public String getAbout() {
        return about;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public String getPdf() {
        return pdf;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    /**
     * Static nested, so a course can be built and serialized without a WeekPaperBean around it.
     */
    public static class CoursesBean implements Serializable{

        public String cover;
        public String id;
        public String name;
        /**
         * finished and free default to false when never set, so an unset course reads as
         * unfinished and not free.
         */
        public boolean finished;
        public boolean free;
        /**
         * paper stays null when no nested paper was supplied, so callers must check it before
         * reading its fields.
         */
        public PaperBean paper;
        /**
         * These flat paper_* fields sit beside the nested paper object and are stored separately.
         * Setting one does not update the other.
         */
        public String paper_name;
        public String paper_id;
        /**
         * paper_rage is an int, so a fractional value cannot be held here, unlike correctRate in
         * PaperBean, which is a double.
         */
        public int paper_rage;
        public String paper_status;

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public PaperBean getPaper() {
            return paper;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public String getPaper_name() {
            return paper_name;
        }

        public int getPaper_rage() {
            return paper_rage;
        }

        public String getPaper_status() {
            return paper_status;
        }

        public boolean isFinished() {
            return finished;
        }

        public boolean isFree() {
            return free;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaper(PaperBean paper) {
            this.paper = paper;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public void setPaper_name(String paper_name) {
            this.paper_name = paper_name;
        }

        public void setPaper_rage(int paper_rage) {
            this.paper_rage = paper_rage;
        }

        public void setPaper_status(String paper_status) {
            this.paper_status = paper_status;
        }

        /**
         * Nested inside CoursesBean and static, so it holds no reference to the course that
         * contains it.
         */
        public static class PaperBean implements Serializable{

            public String paperCover;
            public String paperId;
            public String paperName;
            /**
             * paperCreateTime and paperStatus are plain strings; no date parsing or fixed status
             * set is enforced here.
             */
            public String paperCreateTime;
            public String paperStatus;
            /**
             * bundleOrder defaults to 0 and correctRate to 0.0 when never set, so a zero cannot be
             * told apart from a missing value.
             */
            public int bundleOrder;
            public double correctRate;
            public boolean paperIsFresh;
            public boolean paperIsExist;
            /**
             * The three page id lists are independent references, and nothing keeps them
             * consistent. For example, a total of 5 ids with 2 finished is never checked against
             * an unfinished list of 3.
             */
            public List<String> pageIdTotal;
            public List<String> pageIdFinished;
            public List<String> pageIdUnFinished;

            public int getBundleOrder() {
                return bundleOrder;
            }

            public double getCorrectRate() {
                return correctRate;
            }

            public List<String> getPageIdFinished() {
                return pageIdFinished;
            }

            public List<String> getPageIdTotal() {
                return pageIdTotal;
            }

            public List<String> getPageIdUnFinished() {
                return pageIdUnFinished;
            }

            public String getPaperCover() {
                return paperCover;
            }

            public String getPaperCreateTime() {
                return paperCreateTime;
            }

            public String getPaperId() {
                return paperId;
            }

            public String getPaperName() {
                return paperName;
            }

            public String getPaperStatus() {
                return paperStatus;
            }

            public boolean isPaperIsExist() {
                return paperIsExist;
            }

            public boolean isPaperIsFresh() {
                return paperIsFresh;
            }

            public void setBundleOrder(int bundleOrder) {
                this.bundleOrder = bundleOrder;
            }

            public void setCorrectRate(double correctRate) {
                this.correctRate = correctRate;
            }

            public void setPageIdFinished(List<String> pageIdFinished) {
                this.pageIdFinished = pageIdFinished;
            }

            public void setPageIdTotal(List<String> pageIdTotal) {
                this.pageIdTotal = pageIdTotal;
            }

            public void setPageIdUnFinished(List<String> pageIdUnFinished) {
                this.pageIdUnFinished = pageIdUnFinished;
            }

            public void setPaperIsExist(boolean paperIsExist) {
                this.paperIsExist = paperIsExist;
            }

            public void setPaperIsFresh(boolean paperIsFresh) {
                this.paperIsFresh = paperIsFresh;
            }

            public void setPaperCover(String paperCover) {
                this.paperCover = paperCover;
            }

            public void setPaperCreateTime(String paperCreateTime) {
                this.paperCreateTime = paperCreateTime;
            }

            public void setPaperId(String paperId) {
                this.paperId = paperId;
            }

            public void setPaperName(String paperName) {
                this.paperName = paperName;
            }

            public void setPaperStatus(String paperStatus) {
                this.paperStatus = paperStatus;
            }
        }
    }
}
