/*
 * Holds the parsed detail of one course: the course entries, knowledge points, learned phrases and
 * words, plus two flags. Every field is public and has a matching getter and setter. Gson, whose
 * annotation is imported here, fills objects by reflection on fields rather than through setters,
 * so each field name must equal its JSON key unless @SerializedName says otherwise. The phrase and
 * word classes order themselves by star so their lists can be sorted highest star first. Every
 * type here implements Serializable, so the object tree can be Java-serialized provided OCRResult
 * can be as well.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean implements Serializable{

    /**
     * Stays null when the JSON has no paper_detail key, and the getter returns it without a check.
     */
    public OCRResult paper_detail;
    public List<CourseBean> course;
    /**
     * At this level key_knowledge is a list of strings, while CourseBean maps the same JSON key to
     * a single String field, so the two values must not be treated as the same shape.
     */
    public List<String> key_knowledge;
    public List<LearningPhrasesBean> learning_phrases;
    public List<LearningWordsBean> learning_words;
    /**
     * Primitive booleans default to false when the key is absent, so a missing flag reads the same
     * as an explicit false; the same holds for review_class below.
     */
    public boolean course_finished;
    public boolean review_class;
    /**
     * Plain string lists, separate from learning_phrases and learning_words, which carry count,
     * definition and star for each entry.
     */
    public List<String> phrases;
    public List<String> words;

    public List<String> getPhrases() {
        return phrases;
    }

    public void setPhrases(List<String> phrases) {
        this.phrases = phrases;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public OCRResult getPaper_detail() {
        return paper_detail;
    }

    public void setPaper_detail(OCRResult paper_detail) {
        this.paper_detail = paper_detail;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public List<String> getKey_knowledge() {
        return key_knowledge;
    }

    public void setKey_knowledge(List<String> key_knowledge) {
        this.key_knowledge = key_knowledge;
    }

    public List<LearningPhrasesBean> getLearning_phrases() {
        return learning_phrases;
    }

    public void setLearning_phrases(List<LearningPhrasesBean> learning_phrases) {
        this.learning_phrases = learning_phrases;
    }

    public List<LearningWordsBean> getLearning_words() {
        return learning_words;
    }

    public void setLearning_words(List<LearningWordsBean> learning_words) {
        this.learning_words = learning_words;
    }

    public boolean isCourse_finished() {
        return course_finished;
    }

    public void setCourse_finished(boolean course_finished) {
        this.course_finished = course_finished;
    }

    public boolean isReview_class() {
        return review_class;
    }

    public void setReview_class(boolean review_class) {
        this.review_class = review_class;
    }

    /**
     * One element of the course list, holding completion figures for the app, paper and
     * review-class parts of the course, plus the role flags and knowledge lists.
     */
    public static class CourseBean implements Serializable {
        public int app_ring_completion;// 学员端完成度
        public String completion_grade;// 评价等级
        /**
         * Ints and floats in this class read 0 when the JSON omits them, so an absent score cannot
         * be told apart from a real zero.
         */
        public int completion_grade_score;
        public String course_type;
        public String course_type_v2;
        public boolean finished;
        public String id;
        /**
         * Gson reads and writes this field under the JSON key key_knowledge, so the Java name can
         * change while the annotation stays; removing the annotation would make Gson look for
         * key_knowledgeX instead.
         */
        @SerializedName("key_knowledge")
        public String key_knowledgeX;
        /**
         * Bound to the JSON key review_class in the same way, so it is independent of the outer
         * class's review_class field.
         */
        @SerializedName("review_class")
        public boolean review_classX;
        public boolean student;
        public boolean teacher;
        public float total_completion_grade;
        public String update_at;
        /**
         * Nested object that is null when the JSON omits it, so callers that read its fields need
         * a null check first.
         */
        public UserReviewClassBean user_review_class;
        public int paper_ring_completion;
        public String user_review_class_completion_grade;
        public int user_review_class_ring_completion;
        /**
         * Both knowledge lists stay null, not empty, when their keys are absent.
         */
        public List<String> international_knowledge;
        public List<String> national_knowledge;
        public boolean is_paper;
        /**
         * No annotation renames this float, so the JSON key must be spelled paper_rage exactly,
         * unlike its neighbours paper_rate_score and paper_rate_completion_grade.
         */
        public float paper_rage;
        public int paper_rate_score;
        public String paper_rate_completion_grade;


        public float getPaper_rage() {
            return paper_rage;
        }

        public void setPaper_rage(float paper_rage) {
            this.paper_rage = paper_rage;
        }

        public int getPaper_rate_score() {
            return paper_rate_score;
        }

        public void setPaper_rate_score(int paper_rate_score) {
            this.paper_rate_score = paper_rate_score;
        }

        public String getPaper_rate_completion_grade() {
            return paper_rate_completion_grade;
        }

        public void setPaper_rate_completion_grade(String paper_rate_completion_grade) {
            this.paper_rate_completion_grade = paper_rate_completion_grade;
        }

        /**
         * Named by the bean rule of "is" plus the capitalised field name; Gson ignores getter
         * names, so renaming it does not change the JSON.
         */
        public boolean isIs_paper() {
            return is_paper;
        }

        public void setIs_paper(boolean is_paper) {
            this.is_paper = is_paper;
        }

        public List<String> getInternational_knowledge() {
            return international_knowledge;
        }

        public void setInternational_knowledge(List<String> international_knowledge) {
            this.international_knowledge = international_knowledge;
        }

        public List<String> getNational_knowledge() {
            return national_knowledge;
        }

        public void setNational_knowledge(List<String> national_knowledge) {
            this.national_knowledge = national_knowledge;
        }

        public int getUser_review_class_ring_completion() {
            return user_review_class_ring_completion;
        }

        public void setUser_review_class_ring_completion(int user_review_class_ring_completion) {
            this.user_review_class_ring_completion = user_review_class_ring_completion;
        }

        public String getUser_review_class_completion_grade() {
            return user_review_class_completion_grade;
        }

        public void setUser_review_class_completion_grade(String user_review_class_completion_grade) {
            this.user_review_class_completion_grade = user_review_class_completion_grade;
        }

        public int getPaper_ring_completion() {
            return paper_ring_completion;
        }

        public void setPaper_ring_completion(int paper_ring_completion) {
            this.paper_ring_completion = paper_ring_completion;
        }

        public int getApp_ring_completion() {
            return app_ring_completion;
        }

        public void setApp_ring_completion(int app_ring_completion) {
            this.app_ring_completion = app_ring_completion;
        }

        public String getCompletion_grade() {
            return completion_grade;
        }

        public void setCompletion_grade(String completion_grade) {
            this.completion_grade = completion_grade;
        }

        public int getCompletion_grade_score() {
            return completion_grade_score;
        }

        public void setCompletion_grade_score(int completion_grade_score) {
            this.completion_grade_score = completion_grade_score;
        }

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public String getCourse_type_v2() {
            return course_type_v2;
        }

        public void setCourse_type_v2(String course_type_v2) {
            this.course_type_v2 = course_type_v2;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKey_knowledgeX() {
            return key_knowledgeX;
        }

        public void setKey_knowledgeX(String key_knowledgeX) {
            this.key_knowledgeX = key_knowledgeX;
        }

        public boolean isReview_classX() {
            return review_classX;
        }

        public void setReview_classX(boolean review_classX) {
            this.review_classX = review_classX;
        }

        public boolean isStudent() {
            return student;
        }

        public void setStudent(boolean student) {
            this.student = student;
        }

        public boolean isTeacher() {
            return teacher;
        }

        public void setTeacher(boolean teacher) {
            this.teacher = teacher;
        }

        public float getTotal_completion_grade() {
            return total_completion_grade;
        }

        public void setTotal_completion_grade(float total_completion_grade) {
            this.total_completion_grade = total_completion_grade;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }

        public UserReviewClassBean getUser_review_class() {
            return user_review_class;
        }

        public void setUser_review_class(UserReviewClassBean user_review_class) {
            this.user_review_class = user_review_class;
        }

        /**
         * Review-class record carried by CourseBean; every field is a plain string apart from
         * teacher_id, and strings stay null when absent.
         */
        public static class UserReviewClassBean implements Serializable {

            public String comment;
            public String create_at;
            public String knowledge;
            public String lesson;
            public String teacher_figure_url;
            /**
             * A long, so an id beyond the int range still parses; it reads 0 when the key is
             * missing.
             */
            public long teacher_id;
            public String update_at;

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getKnowledge() {
                return knowledge;
            }

            public void setKnowledge(String knowledge) {
                this.knowledge = knowledge;
            }

            public String getLesson() {
                return lesson;
            }

            public void setLesson(String lesson) {
                this.lesson = lesson;
            }

            public String getTeacher_figure_url() {
                return teacher_figure_url;
            }

            public void setTeacher_figure_url(String teacher_figure_url) {
                this.teacher_figure_url = teacher_figure_url;
            }

            public long getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(long teacher_id) {
                this.teacher_id = teacher_id;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }
        }
    }

    /**
     * Learned phrase with a definition, count and star rating, ordered by star so that a sorted
     * list puts the highest star first.
     */
    public static class LearningPhrasesBean implements Serializable,Comparable<LearningPhrasesBean>{

        public int count;
        public String definition;
        public int star;
        public String value;
        
        

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int compareTo(LearningPhrasesBean learningWordsBean) {
            // Returns the other star minus this star, giving descending order: this star 2 and
            // other 5 gives 3, so this phrase sorts after the other; equal stars give 0, and the
            // stable List.sort keeps their original order; a null argument throws
            // NullPointerException.
            return learningWordsBean.getStar()-star;
        }
    }

    /**
     * Same fields and ordering as LearningPhrasesBean but a separate type, so phrases and words
     * each sort only within their own lists.
     */
    public static class LearningWordsBean implements Serializable,Comparable<LearningWordsBean>{

        public int count;
        public String definition;
        public int star;
        public String value;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
        @Override
        public int compareTo(LearningWordsBean learningWordsBean) {
            // Descending by star, as in LearningPhrasesBean: this star 4 and other star 1 gives
            // -3, so this word comes first.
            return learningWordsBean.getStar()-star;
        }
    }
}
