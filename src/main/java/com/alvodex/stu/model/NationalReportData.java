/*
 * Holds one national-level assessment report in three independent parts: course completion counts
 * with a per-grade breakdown, the current stage with its progress, and a block of word, knowledge
 * and phrase results. Every field is public and also has a plain getter and setter, so callers can
 * read or write either way with the same effect. Nothing is computed or checked here. The outer
 * class and its nested classes implement Serializable, so a filled report can be handled as one
 * object graph.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 国家级评测报表数据
 */
public class NationalReportData implements Serializable {

    /**
     * Null until set, so readers must check it before using finished, total or the grade list.
     */
    public Course course;
    public NationalStage national_stage;
    public Data data;

    public Course getCourse() {
        return course;
    }

    public NationalStage getNational_stage() {
        return national_stage;
    }

    public Data getData() {
        return data;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setNational_stage(NationalStage national_stage) {
        this.national_stage = national_stage;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer instance. finished and total are stored as
     * given, with no check that finished stays within total. A ratio such as 3 of 4 must be
     * computed by the caller, and a total of 0 needs guarding before dividing.
     */
    public static class Course implements Serializable{

        public int finished;
        public int total;
        /**
         * One entry per grade bucket, each pairing a count with its display text; the list may be
         * null or empty.
         */
        public List<CompletionGrade> completion_grade;

        public int getFinished() {
            return finished;
        }

        public int getTotal() {
            return total;
        }

        public List<CompletionGrade> getCompletion_grade() {
            return completion_grade;
        }

        public void setFinished(int finished) {
            this.finished = finished;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setCompletion_grade(List<CompletionGrade> completion_grade) {
            this.completion_grade = completion_grade;
        }

        public static class CompletionGrade implements Serializable {

            public int count;
            public String text;

            public int getCount() {
                return count;
            }

            public String getText() {
                return text;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    /**
     * The stage and its label are separate strings and can differ. progress is an int whose range
     * is not enforced here.
     */
    public static class NationalStage implements Serializable{

        public String stage;
        public int progress;
        public String stage_text;

        public String getStage() {
            return stage;
        }

        public int getProgress() {
            return progress;
        }

        public String getStage_text() {
            return stage_text;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setStage_text(String stage_text) {
            this.stage_text = stage_text;
        }
    }

    /**
     * Groups three results, and any of them may be null until its setter is called.
     */
    public static class Data implements Serializable{

        public Word word;
        public Knowledge knowledge;
        public Phrase phrase;

        public Word getWord() {
            return word;
        }

        public Knowledge getKnowledge() {
            return knowledge;
        }

        public Phrase getPhrase() {
            return phrase;
        }

        public void setWord(Word word) {
            this.word = word;
        }

        public void setKnowledge(Knowledge knowledge) {
            this.knowledge = knowledge;
        }

        public void setPhrase(Phrase phrase) {
            this.phrase = phrase;
        }
    }
}
