/*
 * Holds a course report. It has a completion section, three count-against-total sections for
 * knowledge points, phrases and words, a goal sentence and a stage label. Every nested class is
 * static and Serializable, so the whole report serializes as one object graph. All numeric fields
 * are primitive ints that default to 0, and no method here derives, totals or checks any value.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CourseReportData implements Serializable {

    /**
     * course : {"finished":23,"excellent":16,"qualified":12,"completion_grade":[{"text":"优秀","count":11},{"text":"合格","count":2},{"text":"不合格","count":0},{"text":"未填写","count":10}]}
     * knowledge : {"count":42,"total":47,"text":"掌握不熟练的知识点"}
     * phrase : {"count":3,"total":47,"text":"掌握不熟练的常用词组"}
     * word : {"count":1,"total":3,"text":"掌握不熟练的词汇"}
     * goal : 您在5周内课程综合完成度为优秀，小朋友前6周课程完成度优秀的概率相比去年提高10%~25%，恭喜小朋友获得优秀！
     * national_stage : 初级
     */

    public CourseData course;
    public KnowledgeData knowledge;
    public PhraseData phrase;
    public WordData word;
    /**
     * A free-text sentence, stored as given without parsing.
     */
    public String goal;
    public String national_stage;

    public CourseData getCourse() {
        return course;
    }

    public String getGoal() {
        return goal;
    }

    public KnowledgeData getKnowledge() {
        return knowledge;
    }

    public String getNational_stage() {
        return national_stage;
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

    public void setKnowledge(KnowledgeData knowledge) {
        this.knowledge = knowledge;
    }

    public void setNational_stage(String national_stage) {
        this.national_stage = national_stage;
    }

    public void setPhrase(PhraseData phrase) {
        this.phrase = phrase;
    }

    public void setWord(WordData word) {
        this.word = word;
    }

    /**
     * Completion section: three int tallies plus a per-grade breakdown list.
     */
    public static class CourseData implements Serializable{
        /**
         * finished : 23
         * excellent : 16
         * qualified : 12
         * completion_grade : [{"text":"优秀","count":11},{"text":"合格","count":2},{"text":"不合格","count":0},{"text":"未填写","count":10}]
         */

        public int finished;
        public int excellent;
        public int qualified;
        /**
         * In the sample above the four grade counts, 11 + 2 + 0 + 10, sum to 23, equal to
         * finished. This class neither computes nor checks that relation, and the list keeps the
         * order given.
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

        /**
         * A label-and-count pair for one grade; the count is 0 when unset.
         */
        public static class CompletionGrade implements Serializable{
            /**
             * text : 优秀
             * count : 11
             */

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
     * Same shape as PhraseData and WordData, a count out of a total plus a label. They are
     * separate types, so one cannot be passed where another is expected.
     */
    public static class KnowledgeData implements Serializable{
        /**
         * count : 42
         * total : 47
         * text : 掌握不熟练的知识点
         */

        public int count;
        /**
         * Nothing keeps count at or below total. Callers that divide count by total must handle a
         * total of 0 themselves.
         */
        public int total;
        public String text;

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }

        public String getText() {
            return text;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Phrase section, with the same count, total and label fields and the same lack of checks as
     * KnowledgeData.
     */
    public static class PhraseData implements Serializable{
        /**
         * count : 3
         * total : 47
         * text : 掌握不熟练的常用词组
         */

        public int count;
        public int total;
        public String text;

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }

        public String getText() {
            return text;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Word section, built the same way as KnowledgeData and PhraseData.
     */
    public static class WordData implements Serializable{
        /**
         * count : 1
         * total : 3
         * text : 掌握不熟练的词汇
         */

        public int count;
        public int total;
        public String text;

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }

        public String getText() {
            return text;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
