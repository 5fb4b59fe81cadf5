/*
 * Serializable report with a course progress block, a goal, a stage text, and three count blocks
 * for knowledge, phrases and words. Each block is its own static nested class. KnowledgeData,
 * PhraseData and WordData have identical text, total and count fields but are separate types, so
 * one cannot be passed where another is expected. No class here computes ratios or checks that
 * counts stay within totals.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class InternationalCourseReportData implements Serializable {
    /**
     * Any of the four block references may be null when the source leaves them out. The getters
     * return them unchanged, so callers need null checks before reading nested counts.
     */
    public CourseData course;
    public String goal;
    public String international_stage;
    public KnowledgeData knowledge;
    public PhraseData phrase;
    public WordData word;

    public CourseData getCourse() {
        return course;
    }

    public String getGoal() {
        return goal;
    }

    public String getInternational_stage() {
        return international_stage;
    }

    public KnowledgeData getKnowledge() {
        return knowledge;
    }

    public PhraseData getPhrase() {
        return phrase;
    }

    public WordData getWord() {
        return word;
    }

    public void setCourse(CourseData course) {
        this.course = course;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setInternational_stage(String international_stage) {
        this.international_stage = international_stage;
    }

    public void setKnowledge(KnowledgeData knowledge) {
        this.knowledge = knowledge;
    }

    public void setPhrase(PhraseData phrase) {
        this.phrase = phrase;
    }

    public void setWord(WordData word) {
        this.word = word;
    }

    /**
     * Course progress counts. total, finished, qualified and excellent are independent ints that
     * default to 0, with no check that finished stays at or below total or that excellent stays at
     * or below qualified.
     */
    public static class CourseData implements Serializable {
        public int total;
        public int finished;
        public int qualified;
        public int excellent;
        /**
         * Each CompletionGrade pairs a text label with a count. Nothing requires the counts to sum
         * to finished or to total.
         */
        public List<CompletionGrade> completion_grade;

        public List<CompletionGrade> getCompletion_grade() {
            return completion_grade;
        }

        public int getExcellent() {
            return excellent;
        }

        public int getFinished() {
            return finished;
        }

        public int getQualified() {
            return qualified;
        }

        public int getTotal() {
            return total;
        }

        public void setCompletion_grade(List<CompletionGrade> completion_grade) {
            this.completion_grade = completion_grade;
        }

        public void setExcellent(int excellent) {
            this.excellent = excellent;
        }

        public void setFinished(int finished) {
            this.finished = finished;
        }

        public void setQualified(int qualified) {
            this.qualified = qualified;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Nested inside CourseData, so outside code refers to it as CourseData.CompletionGrade. It
         * implements Serializable so that serializing the list inside CourseData can write its
         * elements.
         */
        public static class CompletionGrade implements Serializable {
            public String text;
            public int count;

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
     * A labelled count out of a total. Any percentage is left to callers, who must guard against
     * total being 0: for example, count 3 over total 0 throws ArithmeticException in int division.
     */
    public static class KnowledgeData implements Serializable {
        public String text;
        public int total;
        public int count;

        public int getCount() {
            return count;
        }

        public String getText() {
            return text;
        }

        public int getTotal() {
            return total;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Same shape as KnowledgeData, but a distinct type for the phrase block.
     */
    public static class PhraseData implements Serializable {
        public String text;
        public int total;
        public int count;

        public int getCount() {
            return count;
        }

        public String getText() {
            return text;
        }

        public int getTotal() {
            return total;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Same shape again, for the word block. Changing one of the three classes does not change the
     * other two.
     */
    public static class WordData implements Serializable {
        public String text;
        public int total;
        public int count;

        public int getCount() {
            return count;
        }

        public String getText() {
            return text;
        }

        public int getTotal() {
            return total;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
