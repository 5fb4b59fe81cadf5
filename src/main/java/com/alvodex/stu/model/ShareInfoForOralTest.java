/*
 * Carries the data for sharing an oral test result: a title, description, image name, lesson id, a
 * float report value, one string per tested section, and a review. Every field is public and also
 * has a plain getter and setter, so reading or writing either way has the same effect, and nothing
 * is validated or derived. The class is Serializable with no declared serialVersionUID, so Java
 * computes one from the class shape, and adding, removing or renaming fields makes earlier
 * serialized copies unreadable.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Desc: 口测结束之后的分享信息
 */

public class ShareInfoForOralTest implements Serializable {


    public String title;
    public String description;
    public String image_name;
    public String lesson_id;
    /**
     * The only numeric field. It defaults to 0.0f when never set, so a zero report cannot be told
     * apart from a missing one.
     */
    public float report;
    public String intonation;
    public String dialogue;
    public String gap_filling;
    public String multiple_choice;
    public String composition;
    public String review;


    public String getComposition() {
        return composition;
    }

    public String getDescription() {
        return description;
    }

    public String getDialogue() {
        return dialogue;
    }

    public String getGap_filling() {
        return gap_filling;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getIntonation() {
        return intonation;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getMultiple_choice() {
        return multiple_choice;
    }

    public float getReport() {
        return report;
    }

    public String getReview() {
        return review;
    }

    public String getTitle() {
        return title;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDialogue(String dialogue) {
        this.dialogue = dialogue;
    }

    public void setGap_filling(String gap_filling) {
        this.gap_filling = gap_filling;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public void setIntonation(String intonation) {
        this.intonation = intonation;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setMultiple_choice(String multiple_choice) {
        this.multiple_choice = multiple_choice;
    }

    public void setReport(float report) {
        this.report = report;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the text null rather than failing, and it lists all
        // eleven fields in declaration order.
        return "ShareInfoForOralTest{" + "title='" + title + '\'' + ", description='" + description + '\'' + ", image_name='" + image_name + '\'' + ", lesson_id='" + lesson_id + '\'' + ", report=" + report + ", intonation='" + intonation + '\'' + ", dialogue='" + dialogue + '\'' + ", gap_filling='" + gap_filling + '\'' +
                ", multiple_choice='" + multiple_choice + '\'' + ", composition='" + composition + '\'' + ", review='" + review + '\'' + '}';
    }
}
