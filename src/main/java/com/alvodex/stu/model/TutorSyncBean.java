/*
 * Holds a tutoring sync result as two lists, one of course entries and one of finished entries,
 * using the nested CoursesBean and FinishedBean types. The two nested types carry nearly the same
 * fields. Each exposes public fields beside its getters and setters, so callers can read or write
 * either way. CoursesBean adds an international_knowledge list. Both nested types offer
 * getNationalKnowledge, which reduces the national_knowledge list to a single display string. No
 * method here checks, sorts or links the two lists.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.ListU;

import java.util.List;

public class TutorSyncBean {

    /**
     * Either list stays null until a setter or a direct field write fills it. Nothing in this
     * class creates an empty list by default.
     */
    public List<CoursesBean> courses;
    /**
     * This list of FinishedBean is separate from the boolean field of the same name inside each
     * nested bean. Its setter replaces the whole list reference.
     */
    public List<FinishedBean> finished;

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public List<FinishedBean> getFinished() {
        return finished;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    public void setFinished(List<FinishedBean> finished) {
        this.finished = finished;
    }

    /**
     * A static nested class, so it has no link to an enclosing TutorSyncBean instance. It can be
     * built and passed around on its own.
     */
    public static class CoursesBean {

        public boolean is_paper;
        /**
         * This per-course boolean is unrelated to the outer finished list. A course can sit in the
         * courses list with this flag true.
         */
        public boolean finished;
        public boolean locked;
        public int id;
        public String course_name;
        public String project_name;
        public String stage;
        public String cover;
        public String lesson;
        public String type;
        public String name;
        public String create_at;
        public String completion_grade;

        /**
         * Unlike FinishedBean, this class has no getter for national_knowledge, only a setter.
         * Outside the public field, getNationalKnowledge below is the accessor that reads it.
         */
        public List<String> getInternational_knowledge() {
            return international_knowledge;
        }

        public void setInternational_knowledge(List<String> international_knowledge) {
            this.international_knowledge = international_knowledge;
        }

        public void setNational_knowledge(List<String> national_knowledge) {
            this.national_knowledge = national_knowledge;
        }

        public String getPaperType() {
            return paperType;
        }

        public void setPaperType(String paperType) {
            this.paperType = paperType;
        }

        public boolean isReview_class() {
            return review_class;
        }

        public void setReview_class(boolean review_class) {
            this.review_class = review_class;
        }

        /**
         * These four fields are declared after their accessors, but Java field order has no effect
         * on the accessors above.
         */
        public List<String> international_knowledge;
        public List<String> national_knowledge;
        public String paperType;
        public boolean review_class;

        public boolean isIs_paper() {
            return is_paper;
        }

        public void setIs_paper(boolean is_paper) {
            this.is_paper = is_paper;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLesson() {
            return lesson;
        }

        public void setLesson(String lesson) {
            this.lesson = lesson;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getCompletion_grade() {
            return completion_grade;
        }

        public void setCompletion_grade(String completion_grade) {
            this.completion_grade = completion_grade;
        }


        /**
         * Returns the first element of national_knowledge, or an empty string when ListU.isEmpty
         * reports the list empty, and later elements are dropped. For example, ["A", "B"] yields
         * "A" and an empty list yields "". A non-empty list whose first element is null returns
         * null.
         */
        public String getNationalKnowledge() {
            if (ListU.isEmpty(national_knowledge)){
                return "" ;
            }else {
                return national_knowledge.get(0) ;
            }
        }
    }

    /**
     * Mirrors CoursesBean field for field, except that it has no international_knowledge. Code
     * that handles both types must copy or read each field separately, since the two classes share
     * no parent type here.
     */
    public static class FinishedBean {

        public boolean is_paper;
        public boolean finished;
        public boolean locked;
        public int id;
        public String course_name;
        public String project_name;
        public String stage;
        public String cover;
        public String lesson;
        public String type;
        public String name;
        public String create_at;
        public String completion_grade;


        /**
         * Unlike in CoursesBean, this list has a public getter, which getNationalKnowledge below
         * goes through.
         */
        public List<String> national_knowledge;
        public String paperType;
        public boolean review_class;


        public boolean isIs_paper() {
            return is_paper;
        }

        public void setIs_paper(boolean is_paper) {
            this.is_paper = is_paper;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLesson() {
            return lesson;
        }

        public void setLesson(String lesson) {
            this.lesson = lesson;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getCompletion_grade() {
            return completion_grade;
        }

        public void setCompletion_grade(String completion_grade) {
            this.completion_grade = completion_grade;
        }

        public List<String> getNational_knowledge() {
            return national_knowledge;
        }

        public void setNational_knowledge(List<String> national_knowledge) {
            this.national_knowledge = national_knowledge;
        }

        public String getPaperType() {
            return paperType;
        }

        public void setPaperType(String paperType) {
            this.paperType = paperType;
        }

        public boolean isReview_class() {
            return review_class;
        }

        public void setReview_class(boolean review_class) {
            this.review_class = review_class;
        }

        /**
         * Same rule as CoursesBean.getNationalKnowledge, but it reads the list through the getter,
         * calling it once for the check and once for the read. For ["X"] it returns "X"; for an
         * empty list it returns "".
         */
        public String getNationalKnowledge() {
            if (ListU.isEmpty(getNational_knowledge())){
                return "" ;
            }else {
                return getNational_knowledge().get(0) ;
            }
        }
    }
}
