/*
 * Groups three Serializable parts of one report: completion counts with a per-grade breakdown in
 * Course, word, phrase and knowledge parts in Data, and goal and stage strings in
 * InternationalStage. Every field is public and is also reachable through plain getters and
 * setters that store and return references unchanged, so callers may mix both styles. The nested
 * classes are static, so each part can be built on its own and attached to the outer object in any
 * order. Any part that is never set stays null and must be checked before it is read.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class InternationalReportData implements Serializable{

    public Course course;
    public Data data;
    public InternationalStage international_stage;

    public Course getCourse() {
        return course;
    }

    public Data getData() {
        return data;
    }

    public InternationalStage getInternational_stage() {
        return international_stage;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setInternational_stage(InternationalStage international_stage) {
        this.international_stage = international_stage;
    }

    /**
     * The int counts default to 0 when unset, so total 0 and finished 0 look the same whether
     * nothing was finished or nothing was filled in; completion_grade stays null until set.
     */
    public static class Course implements Serializable{

        public int total;
        public int finished;
        /**
         * Each entry pairs a grade text with a count; nothing here makes the counts add up to
         * total or finished.
         */
        public List<CompletionGrade> completion_grade;

        public int getTotal() {
            return total;
        }

        public int getFinished() {
            return finished;
        }

        public List<CompletionGrade> getCompletion_grade() {
            return completion_grade;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setFinished(int finished) {
            this.finished = finished;
        }

        public void setCompletion_grade(List<CompletionGrade> completion_grade) {
            this.completion_grade = completion_grade;
        }

        public static class CompletionGrade implements Serializable{

            public String text;
            public int count;

            public String getText() {
                return text;
            }

            public int getCount() {
                return count;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }

    /**
     * Holds the word, phrase and Knowledge parts side by side; Knowledge is the top-level class,
     * so each report also carries its allData map, type list and grade list.
     */
    public static class Data implements Serializable{

        public Word word;
        public Phrase phrase;
        public Knowledge knowledge;

        public Word getWord() {
            return word;
        }

        public Phrase getPhrase() {
            return phrase;
        }

        public Knowledge getKnowledge() {
            return knowledge;
        }

        public void setWord(Word word) {
            this.word = word;
        }

        public void setPhrase(Phrase phrase) {
            this.phrase = phrase;
        }

        public void setKnowledge(Knowledge knowledge) {
            this.knowledge = knowledge;
        }

    }

    /**
     * Carries only strings; stage and stage_text are stored separately, and nothing here keeps
     * them consistent with each other.
     */
    public static class InternationalStage implements Serializable{

        public String goal;
        public String stage;
        public String stage_text;

        public String getGoal() {
            return goal;
        }

        public String getStage() {
            return stage;
        }

        public String getStage_text() {
            return stage_text;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public void setStage_text(String stage_text) {
            this.stage_text = stage_text;
        }
    }
}
