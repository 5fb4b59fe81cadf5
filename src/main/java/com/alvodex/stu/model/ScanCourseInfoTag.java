/*
 * Describes one course: identifiers, names, type and difficulty strings, a cover string, an int
 * price, date strings, boolean flags, several string lists and a list of three-level knowledge
 * entries. Every field is public and has a getter and setter, and none is validated or copied.
 * toString joins the fields into one text line for logging or debugging, and the nested
 * KnowledgeSystemsBean is serializable so that a list of them can be serialized with the course.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ScanCourseInfoTag implements Serializable {

    public String courseId;
    public String courseName;
    public String englishName;
    public String type;
    public String typeV2;
    public String difficulty;
    public String cover;
    /**
     * An int, so fractional amounts cannot be held; it reads 0 when never set.
     */
    public int price;
    /**
     * publicDate and lastModified are kept as plain Strings; nothing here parses or compares them
     * as dates, so their format is whatever the source supplied.
     */
    public String publicDate;
    public String lastModified;
    /**
     * flagCore, flagNotes and finished default to false, so a false value cannot be told apart
     * from an unset one.
     */
    public boolean flagCore;
    public boolean flagNotes;
    /**
     * The string lists are stored and returned by reference and stay null until set; callers must
     * null-check them before iterating.
     */
    public List<String> abilitySystems;
    public List<String> sentenceLabels;
    public List<String> nationalKnowledge;
    public List<String> internationalKnowledge;
    public List<String> labelType;
    public boolean finished;
    /**
     * Each entry holds up to three strings; the list is null until set, like the other lists.
     */
    public List<KnowledgeSystemsBean> knowledgeSystems;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeV2() {
        return typeV2;
    }

    public void setTypeV2(String typeV2) {
        this.typeV2 = typeV2;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPublicDate() {
        return publicDate;
    }

    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isFlagCore() {
        return flagCore;
    }

    public void setFlagCore(boolean flagCore) {
        this.flagCore = flagCore;
    }

    public boolean isFlagNotes() {
        return flagNotes;
    }

    public void setFlagNotes(boolean flagNotes) {
        this.flagNotes = flagNotes;
    }

    public List<String> getAbilitySystems() {
        return abilitySystems;
    }

    public void setAbilitySystems(List<String> abilitySystems) {
        this.abilitySystems = abilitySystems;
    }

    public List<String> getSentenceLabels() {
        return sentenceLabels;
    }

    public void setSentenceLabels(List<String> sentenceLabels) {
        this.sentenceLabels = sentenceLabels;
    }

    public List<String> getNationalKnowledge() {
        return nationalKnowledge;
    }

    public void setNationalKnowledge(List<String> nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public List<String> getInternationalKnowledge() {
        return internationalKnowledge;
    }

    public void setInternationalKnowledge(List<String> internationalKnowledge) {
        this.internationalKnowledge = internationalKnowledge;
    }

    public List<String> getLabelType() {
        return labelType;
    }

    public void setLabelType(List<String> labelType) {
        this.labelType = labelType;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public List<KnowledgeSystemsBean> getKnowledgeSystems() {
        return knowledgeSystems;
    }

    public void setKnowledgeSystems(List<KnowledgeSystemsBean> knowledgeSystems) {
        this.knowledgeSystems = knowledgeSystems;
    }

    /**
     * Prints each field by string concatenation, so a null field shows as null and a list shows
     * through its own toString. finished is not printed, and knowledgeSystems is printed before
     * the string lists even though it is declared last. Each KnowledgeSystemsBean prints with
     * Object's default form, class name and hash, because it has no toString of its own.
     */
    @Override
    public String toString() {
        return "ScanCourseInfoTag{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", type='" + type + '\'' +
                ", typeV2='" + typeV2 + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", cover='" + cover + '\'' +
                ", price=" + price +
                ", publicDate='" + publicDate + '\'' +
                ", lastModified='" + lastModified + '\'' +
                ", flagCore=" + flagCore +
                ", flagNotes=" + flagNotes +
                ", knowledgeSystems=" + knowledgeSystems +
                ", abilitySystems=" + abilitySystems +
                ", sentenceLabels=" + sentenceLabels +
                ", nationalKnowledge=" + nationalKnowledge +
                ", internationalKnowledge=" + internationalKnowledge +
                ", labelType=" + labelType +
                '}';
    }

    /**
     * Three independent strings for the first, second and third level; nothing requires an outer
     * level to be set before an inner one.
     */
    public static class KnowledgeSystemsBean implements Serializable {

        public String knowledgeSystemOne;
        public String knowledgeSystemTwo;
        public String knowledgeSystemThree;

        public String getKnowledgeSystemOne() {
            return knowledgeSystemOne;
        }

        public void setKnowledgeSystemOne(String knowledgeSystemOne) {
            this.knowledgeSystemOne = knowledgeSystemOne;
        }

        public String getKnowledgeSystemTwo() {
            return knowledgeSystemTwo;
        }

        public void setKnowledgeSystemTwo(String knowledgeSystemTwo) {
            this.knowledgeSystemTwo = knowledgeSystemTwo;
        }

        public String getKnowledgeSystemThree() {
            return knowledgeSystemThree;
        }

        public void setKnowledgeSystemThree(String knowledgeSystemThree) {
            this.knowledgeSystemThree = knowledgeSystemThree;
        }
    }
}
