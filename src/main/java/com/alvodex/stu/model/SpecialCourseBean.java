/*
 * Describes a course group with a type, a name and a list of books; each BooksBean carries an id,
 * descriptive text, a cover, a status and several counts. SpecialCourseGradeBean holds a list of
 * these as its catalog. Unlike SpecialCourseDetailBean, neither this class nor BooksBean
 * implements Serializable, so an instance cannot go through Java serialization as it stands.
 */
package com.alvodex.stu.model;

import java.util.List;

public class SpecialCourseBean {
    @Override
    public String toString() {
        // Appends the books list, so each BooksBean prints through its own toString.
        return "SpecialCourseBean{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", books=" + books +
            '}';
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The fields come after the methods but are public, so callers may set them directly and skip
     * the setters.
     */
    public String type;
    public String name;
    public List<BooksBean> books;

    /**
     * A static nested class, so it holds no hidden reference to an enclosing SpecialCourseBean and
     * can be created on its own.
     */
    public static class BooksBean {
        @Override
        public String toString() {
            // finished_count is a long but prints inside quotes like the string fields, so the
            // output does not show which values are numeric.
            return "BooksBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", stage='" + stage + '\'' +
                    ", type='" + type + '\'' +
                    ", desc='" + desc + '\'' +
                    ", count=" + count +
                    ", cover='" + cover + '\'' +
                    ", status='" + status + '\'' +
                    ", finished_count='" + finished_count + '\'' +
                    ", knowledge_count='" + knowledge_count + '\'' +
                    ", phrase_count='" + phrase_count + '\'' +
                    ", opening_count='" + opening_count + '\'' +
                '}';
        }

        /**
         * id is a long here, whereas CoursesBean in SpecialCourseDetailBean uses a String id.
         */
        public long id;
        public String name;
        public String stage;
        public String type;
        public String desc;
        /**
         * count and finished_count are longs that default to 0, while the three counts below are
         * strings that default to null; code that compares or sums them has to parse the strings
         * first.
         */
        public long count;
        public String cover;
        public String status;
        public long finished_count;
        public String knowledge_count;
        public String phrase_count;
        public String opening_count;

        public long getCount() {
            return count;
        }

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public long getFinished_count() {
            return finished_count;
        }

        public long getId() {
            return id;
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

        public String getStage() {
            return stage;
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

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFinished_count(long finished_count) {
            this.finished_count = finished_count;
        }

        public void setId(long id) {
            this.id = id;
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

        public void setStage(String stage) {
            this.stage = stage;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
