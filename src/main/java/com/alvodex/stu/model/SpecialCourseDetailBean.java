/*
 * Models a course's details as a four-level tree. The top object holds summary values and a list
 * of SpecialBean units, each unit holds ContentBean topics, and each topic holds CoursesBean
 * lessons. Data flows one way, from whatever fills the fields down to readers that walk special,
 * then content, then courses; no method builds, sorts or checks any level. Every class here
 * implements Serializable and the nested ones are static, so serializing the top object writes the
 * whole tree without pulling in outer instances. No class overrides toString, so printing one
 * gives only the class name and hash code.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class SpecialCourseDetailBean implements Serializable{

    /**
     * These summary fields mirror BooksBean in SpecialCourseBean, with the same split between long
     * counts and string counts, but nothing here copies values between the two.
     */
    public String type;
    public String name;
    public String status;
    public long count;
    /**
     * finished_count is stored as given. It is not recomputed from the finished flags of the
     * courses below, so the two can disagree if only one is updated.
     */
    public long finished_count;
    public String knowledge_count;
    public String phrase_count;
    public String opening_count;
    public String cover;
    /**
     * Null when unset; callers walking the tree need to check this list, and each nested list, for
     * null before iterating.
     */
    public List<SpecialBean> special;

    public long getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public long getFinished_count() {
        return finished_count;
    }

    public String getKnowledge_count() {
        return knowledge_count;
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

    /**
     * Returns the stored list itself, so changes made through it alter this object's tree.
     */
    public List<SpecialBean> getSpecial() {
        return special;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFinished_count(long finished_count) {
        this.finished_count = finished_count;
    }

    public void setKnowledge_count(String knowledge_count) {
        this.knowledge_count = knowledge_count;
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

    public void setSpecial(List<SpecialBean> special) {
        this.special = special;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One unit of the course. Its free and learning flags are independent of the free flag on each
     * CoursesBean, and nothing reconciles them.
     */
    public static class SpecialBean implements Serializable{

        public String unit;
        public boolean learning;
        public boolean free;
        /**
         * Must hold a Serializable List implementation at runtime, such as ArrayList, or
         * serializing the tree throws NotSerializableException.
         */
        public List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isFree() {
            return free;
        }

        public boolean isLearning() {
            return learning;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public void setLearning(boolean learning) {
            this.learning = learning;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Groups courses under one topic string; it adds no logic beyond storing the pair.
         */
        public static class ContentBean implements Serializable{

            /**
             * Returns the live courses list, so edits made through it affect this topic.
             */
            public List<CoursesBean> getCourses() {
                return courses;
            }

            public String getTopic() {
                return topic;
            }

            public void setCourses(List<CoursesBean> courses) {
                this.courses = courses;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String topic;
            public List<CoursesBean> courses;

            /**
             * The leaf of the tree: one lesson's id, names, price, progress, type codes and
             * counts, all stored exactly as supplied.
             */
            public static class CoursesBean implements Serializable{

                /**
                 * id is a String here, while BooksBean uses a long id, so matching the two needs a
                 * conversion.
                 */
                public String id;
                public String name;
                public String cover;
                /**
                 * price and sequence are longs that default to 0, so an unset price cannot be told
                 * from a zero one.
                 */
                public long price;
                public boolean free;
                public String completion_grade;
                public String lesson;
                /**
                 * sequence is only stored. The courses list is not sorted by it, so the order
                 * comes from the list as it was filled.
                 */
                public long sequence;
                public boolean finished;
                public String level;
                /**
                 * Three separate type strings are kept side by side; setting one does not change
                 * the others.
                 */
                public String course_type;
                public String course_type_v2;
                public String course_type_v3;
                public String knowledge_count;
                public String phrase_count;
                public String opening_count;
                public boolean review_class;
                /**
                 * nationalKnowledge must also be a Serializable List implementation for the tree
                 * to serialize.
                 */
                public List<String> nationalKnowledge;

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

                public String getKnowledge_count() {
                    return knowledge_count;
                }

                public String getLesson() {
                    return lesson;
                }

                public String getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Returns the stored list, not a copy.
                 */
                public List<String> getNationalKnowledge() {
                    return nationalKnowledge;
                }

                public String getOpening_count() {
                    return opening_count;
                }

                public String getPhrase_count() {
                    return phrase_count;
                }

                public long getPrice() {
                    return price;
                }

                public long getSequence() {
                    return sequence;
                }

                public boolean isFinished() {
                    return finished;
                }

                public boolean isFree() {
                    return free;
                }

                public boolean isReview_class() {
                    return review_class;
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

                public void setKnowledge_count(String knowledge_count) {
                    this.knowledge_count = knowledge_count;
                }

                public void setLesson(String lesson) {
                    this.lesson = lesson;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNationalKnowledge(List<String> nationalKnowledge) {
                    this.nationalKnowledge = nationalKnowledge;
                }

                public void setOpening_count(String opening_count) {
                    this.opening_count = opening_count;
                }

                public void setPhrase_count(String phrase_count) {
                    this.phrase_count = phrase_count;
                }

                public void setPrice(long price) {
                    this.price = price;
                }

                public void setReview_class(boolean review_class) {
                    this.review_class = review_class;
                }

                public void setSequence(long sequence) {
                    this.sequence = sequence;
                }
            }
        }
    }
}
