/*
 * Serializable holder for a plan's dated content. It carries a cover, grading, level and section
 * strings and free text, plus a list of dated entries and a summary of knowledge points, words and
 * phrases. The outer class and both nested classes implement Serializable, which default Java
 * serialization needs because the nested objects are written along with the outer bean.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CoursePlanDateBean implements Serializable {


    public String cover;
    public String grading;
    public String grading_name;
    public String level;
    public String section;
    public String text;
    /**
     * Entries keep the order of the list as given; the field is null until set.
     */
    public List<PlanDataBean> plan_data;
    /**
     * Null until set; the getter returns it directly, so any caller reading the summary must
     * handle null.
     */
    public SummaryBean summary;

    public String getCover() {
        return cover;
    }

    public String getGrading() {
        return grading;
    }

    public String getGrading_name() {
        return grading_name;
    }

    public String getLevel() {
        return level;
    }

    public List<PlanDataBean> getPlan_data() {
        return plan_data;
    }

    public String getSection() {
        return section;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public String getText() {
        return text;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGrading(String grading) {
        this.grading = grading;
    }

    public void setGrading_name(String grading_name) {
        this.grading_name = grading_name;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPlan_data(List<PlanDataBean> plan_data) {
        this.plan_data = plan_data;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Three separate string lists. Nothing links an index in one list to the same index in
     * another.
     */
    public static class SummaryBean implements Serializable{

        public List<String> knowledge;
        public List<String> words;
        public List<String> phrases;

        public List<String> getKnowledge() {
            return knowledge;
        }

        public List<String> getPhrases() {
            return phrases;
        }

        public List<String> getWords() {
            return words;
        }

        public void setKnowledge(List<String> knowledge) {
            this.knowledge = knowledge;
        }

        public void setPhrases(List<String> phrases) {
            this.phrases = phrases;
        }

        public void setWords(List<String> words) {
            this.words = words;
        }
    }

    /**
     * One dated entry with a title and text; the date is stored as a plain string and never
     * parsed.
     */
    public static class PlanDataBean implements Serializable {

        public String date;
        public String text;
        public String title;

        public String getDate() {
            return date;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
