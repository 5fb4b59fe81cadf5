/*
 * Holds the data for one word item: text identifiers (audit, checksum, code), an integer type,
 * subtype and display mode, a complex flag, a replacement sentence, and lists of words, sentences,
 * questions and popups. It only stores what it is given; no method checks or computes anything,
 * and every list getter returns the stored list itself. Because the class is Serializable,
 * serializing an instance also serializes the Sentence, Word2, Questions and WordPopup objects it
 * holds. This fails with NotSerializableException if any of their runtime classes is not
 * Serializable.
 */
package com.alvodex.stu.model;

import app.content.model.Sentence;
import app.model.Word2;

import java.io.Serializable;
import java.util.List;

public class SingleWordInfo implements Serializable{

    public String audit;
    public String checksum;
    public String code;
    /**
     * Primitive fields default to false or 0 when a source omits them, so a missing value reads
     * the same as an explicit zero or false.
     */
    public boolean complex;
    public int courseViewDisplayMode;
    public int subtype;
    public int type;
    public Sentence sentence_replacement;
    public List<Word2> list;
    public List<Sentence> sentences;
    public List<Questions> questions;
    public List<WordPopup> popup;

    public String getAudit() {
        return audit;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCode() {
        return code;
    }

    public int getCourseViewDisplayMode() {
        return courseViewDisplayMode;
    }

    public List<Word2> getList() {
        return list;
    }

    public List<WordPopup> getPopup() {
        return popup;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public Sentence getSentence_replacement() {
        return sentence_replacement;
    }

    public List<Sentence> getSentences() {
        return sentences;
    }

    public int getSubtype() {
        return subtype;
    }

    public int getType() {
        return type;
    }

    public boolean isComplex() {
        return complex;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComplex(boolean complex) {
        this.complex = complex;
    }

    public void setCourseViewDisplayMode(int courseViewDisplayMode) {
        this.courseViewDisplayMode = courseViewDisplayMode;
    }

    public void setList(List<Word2> list) {
        this.list = list;
    }

    public void setPopup(List<WordPopup> popup) {
        this.popup = popup;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public void setSentence_replacement(Sentence sentence_replacement) {
        this.sentence_replacement = sentence_replacement;
    }

    public void setSentences(List<Sentence> sentences) {
        this.sentences = sentences;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Covers all twelve fields, including each list's elements through their own toString, so
        // the output grows with the list sizes.
        return "SingleWordInfo{" + "audit='" + audit + '\'' + ", checksum='" + checksum + '\'' + ", code='" + code + '\'' + ", complex=" + complex + ", courseViewDisplayMode=" + courseViewDisplayMode + ", list=" + list + ", subtype=" + subtype + ", type=" + type + ", sentence_replacement=" + sentence_replacement + ", sentences=" + sentences + ", questions=" + questions + ", popup=" + popup + '}';
    }

}
