/*
 * Models a study plan as three nested levels. The outer bean holds a user id, plan day and goal
 * text, and a list of PlanBean entries. Each PlanBean holds a title, date strings, an int type and
 * a list of CoursesBean. Each CoursesBean can carry one UserReviewClassBean. Every level has
 * public fields as well as getters and setters, so a value written one way is read back the other
 * way. The toString methods chain down the tree, so printing the outer bean renders every entry
 * and every course beneath it.
 */
package com.alvodex.stu.model;

import java.util.List;

public class CoursePlanBean {

    /**
     * Boxed Long, so it stays null until set, unlike the primitive int and long fields further
     * down.
     */
    public Long user_id;
    public String plan_day;
    public String plan_goal;
    /**
     * Entries keep the order of the list as given. The field is null until set, and toString then
     * prints the text null rather than throwing.
     */
    public List<PlanBean> plan;

    public List<PlanBean> getPlan() {
        return plan;
    }

    public String getPlan_day() {
        return plan_day;
    }

    public String getPlan_goal() {
        return plan_goal;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setPlan(List<PlanBean> plan) {
        this.plan = plan;
    }

    public void setPlan_day(String plan_day) {
        this.plan_day = plan_day;
    }

    public void setPlan_goal(String plan_goal) {
        this.plan_goal = plan_goal;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    /**
     * Concatenation turns any null field into the text null, so this works on a partly filled
     * bean. The plan list prints through the list's own toString, which calls PlanBean.toString
     * for each entry.
     */
    @Override
    public String toString() {
        return "CoursePlanBean{" +
                "user_id=" + user_id +
                ", plan_day='" + plan_day + '\'' +
                ", plan_goal='" + plan_goal + '\'' +
                ", plan=" + plan +
                '}';
    }

    /**
     * One dated entry of the plan that groups courses under a title. Being a static nested class,
     * it can be built without an outer CoursePlanBean instance.
     */
    public static class PlanBean {

        public String title;
        public String date;
        public String date_title;
        /**
         * A primitive int, so an unset type reads as 0; this class defines no allowed values and
         * does not check any.
         */
        public int type;
        /**
         * May be null; the getter hands back the stored list itself, so edits made through it
         * change this entry.
         */
        public List<CoursesBean> courses;

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public String getDate() {
            return date;
        }

        public String getDate_title() {
            return date_title;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDate_title(String date_title) {
            this.date_title = date_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Renders each nested course through CoursesBean.toString, so one call prints the full
         * course detail of this entry.
         */
        @Override
        public String toString() {
            return "PlanBean{" +
                    "title='" + title + '\'' +
                    ", date='" + date + '\'' +
                    ", date_title='" + date_title + '\'' +
                    ", type=" + type +
                    ", courses=" + courses +
                    '}';
        }

        /**
         * A single course inside a plan entry, holding display strings, counts kept as text,
         * several flags and an optional review record.
         */
        public static class CoursesBean {

            /**
             * Id, name and cover are stored exactly as given; nothing here trims them or checks
             * them for null.
             */
            public String id;
            public String name;
            public String knowledge;
            public String cover;
            public String level;
            /**
             * A primitive long that is 0 until set; it is stored and returned unchanged, with no
             * unit conversion here.
             */
            public long lastModified;
            /**
             * The boolean flags from here on are primitives that default to false, so an absent
             * value and an explicit false look the same to callers.
             */
            public boolean student;
            public boolean teacher;
            public boolean finished;
            /**
             * Boxed Long, like planCoefficient, so it can be null; unboxing a null value into a
             * long would throw a NullPointerException.
             */
            public Long sequence;
            public boolean free;
            public boolean locked;
            public String unit;
            public Long planCoefficient;
            public String knowledge_type;
            public String course_type;
            /**
             * Three course type strings are kept side by side, and no method here derives one from
             * another or keeps them consistent.
             */
            public String course_type_v2;
            public String course_type_v3;
            public String completion_grade;
            /**
             * The count fields are Strings rather than numbers, so callers must parse them and
             * handle null or non-numeric text themselves.
             */
            public String knowledge_count;
            public String phrase_count;
            public String opening_count;
            public boolean review_class;
            /**
             * Set independently of review_class; neither setter touches the other field, so the
             * flag can be true while this object is null.
             */
            public UserReviewClassBean user_review_class;
            public boolean is_paper; // 是否为上门课
            public boolean basic_knowledge;
            public boolean basic_word;
            public String course_type_group_name;
            public String course_type_group_type;
            /**
             * May be null; the getter returns this same list reference, not a copy.
             */
            public List<String> nationalKnowledge;

            public List<String> getNationalKnowledge() {
                return nationalKnowledge;
            }

            public void setNationalKnowledge(List<String> nationalKnowledge) {
                this.nationalKnowledge = nationalKnowledge;
            }

            public boolean isBasic_knowledge() {
                return basic_knowledge;
            }

            public boolean isBasic_word() {
                return basic_word;
            }

            public String getCourse_type_group_name() {
                return course_type_group_name;
            }

            public String getCourse_type_group_type() {
                return course_type_group_type;
            }

            public void setBasic_knowledge(boolean basic_knowledge) {
                this.basic_knowledge = basic_knowledge;
            }

            public void setBasic_word(boolean basic_word) {
                this.basic_word = basic_word;
            }

            public void setCourse_type_group_name(String course_type_group_name) {
                this.course_type_group_name = course_type_group_name;
            }

            public void setCourse_type_group_type(String course_type_group_type) {
                this.course_type_group_type = course_type_group_type;
            }

            public boolean isIs_paper() {
                return is_paper;
            }

            public void setIs_paper(boolean is_paper) {
                this.is_paper = is_paper;
            }

            public boolean isReview_class() {
                return review_class;
            }

            public UserReviewClassBean getUser_review_class() {
                return user_review_class;
            }

            public void setReview_class(boolean review_class) {
                this.review_class = review_class;
            }

            public void setUser_review_class(UserReviewClassBean user_review_class) {
                this.user_review_class = user_review_class;
            }

            public String getCompletion_grade() {
                return completion_grade;
            }

            public String getCourse_type() {
                return course_type;
            }

            public String getCourse_type_v2() {
                return course_type_v2;
            }

            public String getCourse_type_v3() {
                return course_type_v3;
            }

            public String getCover() {
                return cover;
            }

            public String getId() {
                return id;
            }

            public String getKnowledge() {
                return knowledge;
            }

            public String getKnowledge_count() {
                return knowledge_count;
            }

            public String getKnowledge_type() {
                return knowledge_type;
            }

            public long getLastModified() {
                return lastModified;
            }

            public String getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getOpening_count() {
                return opening_count;
            }

            public String getPhrase_count() {
                return phrase_count;
            }

            public Long getPlanCoefficient() {
                return planCoefficient;
            }

            public Long getSequence() {
                return sequence;
            }

            public String getUnit() {
                return unit;
            }

            public boolean isFinished() {
                return finished;
            }

            public boolean isFree() {
                return free;
            }

            public boolean isLocked() {
                return locked;
            }

            public boolean isStudent() {
                return student;
            }

            public boolean isTeacher() {
                return teacher;
            }

            public void setCompletion_grade(String completion_grade) {
                this.completion_grade = completion_grade;
            }

            public void setCourse_type(String course_type) {
                this.course_type = course_type;
            }

            public void setCourse_type_v2(String course_type_v2) {
                this.course_type_v2 = course_type_v2;
            }

            public void setCourse_type_v3(String course_type_v3) {
                this.course_type_v3 = course_type_v3;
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

            public void setKnowledge(String knowledge) {
                this.knowledge = knowledge;
            }

            public void setKnowledge_count(String knowledge_count) {
                this.knowledge_count = knowledge_count;
            }

            public void setKnowledge_type(String knowledge_type) {
                this.knowledge_type = knowledge_type;
            }

            public void setLastModified(long lastModified) {
                this.lastModified = lastModified;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLocked(boolean locked) {
                this.locked = locked;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOpening_count(String opening_count) {
                this.opening_count = opening_count;
            }

            public void setPhrase_count(String phrase_count) {
                this.phrase_count = phrase_count;
            }

            public void setPlanCoefficient(Long planCoefficient) {
                this.planCoefficient = planCoefficient;
            }

            public void setSequence(Long sequence) {
                this.sequence = sequence;
            }

            public void setStudent(boolean student) {
                this.student = student;
            }

            public void setTeacher(boolean teacher) {
                this.teacher = teacher;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Concatenates all thirty fields. user_review_class prints through the default Object
             * toString, class name and hash code, because UserReviewClassBean defines no toString
             * of its own.
             */
            @Override
            public String toString() {
                return "CoursesBean{" +
                        "id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        ", knowledge='" + knowledge + '\'' +
                        ", cover='" + cover + '\'' +
                        ", level='" + level + '\'' +
                        ", lastModified=" + lastModified +
                        ", student=" + student +
                        ", teacher=" + teacher +
                        ", finished=" + finished +
                        ", sequence=" + sequence +
                        ", free=" + free +
                        ", locked=" + locked +
                        ", unit='" + unit + '\'' +
                        ", planCoefficient=" + planCoefficient +
                        ", knowledge_type='" + knowledge_type + '\'' +
                        ", course_type='" + course_type + '\'' +
                        ", course_type_v2='" + course_type_v2 + '\'' +
                        ", course_type_v3='" + course_type_v3 + '\'' +
                        ", completion_grade='" + completion_grade + '\'' +
                        ", knowledge_count='" + knowledge_count + '\'' +
                        ", phrase_count='" + phrase_count + '\'' +
                        ", opening_count='" + opening_count + '\'' +
                        ", review_class=" + review_class +
                        ", user_review_class=" + user_review_class +
                        ", is_paper=" + is_paper +
                        ", basic_knowledge=" + basic_knowledge +
                        ", basic_word=" + basic_word +
                        ", course_type_group_name='" + course_type_group_name + '\'' +
                        ", course_type_group_type='" + course_type_group_type + '\'' +
                        ", nationalKnowledge=" + nationalKnowledge +
                        '}';
            }

            /**
             * Review details attached to a course: comment text, create and update times, lesson
             * and knowledge labels, and a teacher id and picture URL.
             */
            public static class UserReviewClassBean {

                public String comment;
                /**
                 * The create and update times stay as raw strings; nothing here parses them or
                 * checks their format.
                 */
                public String create_at;
                public String knowledge;
                public String lesson;
                public String teacher_figure_url;
                /**
                 * A primitive long, so an unset teacher id reads as 0 rather than null.
                 */
                public long teacher_id;
                public String update_at;

                public String getComment() {
                    return comment;
                }

                public String getCreate_at() {
                    return create_at;
                }

                public String getKnowledge() {
                    return knowledge;
                }

                public String getLesson() {
                    return lesson;
                }

                public String getTeacher_figure_url() {
                    return teacher_figure_url;
                }

                public long getTeacher_id() {
                    return teacher_id;
                }

                public String getUpdate_at() {
                    return update_at;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setCreate_at(String create_at) {
                    this.create_at = create_at;
                }

                public void setKnowledge(String knowledge) {
                    this.knowledge = knowledge;
                }

                public void setLesson(String lesson) {
                    this.lesson = lesson;
                }

                public void setTeacher_figure_url(String teacher_figure_url) {
                    this.teacher_figure_url = teacher_figure_url;
                }

                public void setTeacher_id(long teacher_id) {
                    this.teacher_id = teacher_id;
                }

                public void setUpdate_at(String update_at) {
                    this.update_at = update_at;
                }
            }
        }
    }
}
