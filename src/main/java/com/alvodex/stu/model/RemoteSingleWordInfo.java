/*
 * Holds one word item sent remotely: identifying strings (code, checksum, audit, CompareGroupKey),
 * integer type and display settings, a list of Word2 entries and sentence data. Every field is
 * public and mirrored by a getter and setter with no checks, so null lists stay null. toString
 * prints all fields under the label SingleWordInfo.
 */
package com.alvodex.stu.model;

import app.content.model.Sentence;
import app.model.Word2;

import java.io.Serializable;
import java.util.List;

/**
 * 远程发送单贴实体类
 */

public class RemoteSingleWordInfo implements Serializable {

    /**
     * Named with a capital C, unlike the other fields, while its accessors are getCompareGroupKey
     * and setCompareGroupKey.
     */
    public String CompareGroupKey;
    public String audit;
    public String checksum;
    public String code;
    public int complex;
    public int courseViewDisplayMode;
    /**
     * A single replacement sentence, held apart from the sentences list.
     */
    public Sentence sentence_replacement;
    public int subtype;
    public int type;
    /**
     * The setter stores and the getter returns the same list reference, so changes made through
     * either are seen by the other.
     */
    public List<Word2> list;
    public List<Sentence> sentences;

    public String getAudit() {
        return audit;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCode() {
        return code;
    }

    public String getCompareGroupKey() {
        return CompareGroupKey;
    }

    public int getComplex() {
        return complex;
    }

    public int getCourseViewDisplayMode() {
        return courseViewDisplayMode;
    }

    public List<Word2> getList() {
        return list;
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

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompareGroupKey(String compareGroupKey) {
        // No this prefix is needed because the parameter name differs from the field only in the
        // case of its first letter.
        CompareGroupKey = compareGroupKey;
    }

    public void setComplex(int complex) {
        this.complex = complex;
    }

    public void setCourseViewDisplayMode(int courseViewDisplayMode) {
        this.courseViewDisplayMode = courseViewDisplayMode;
    }

    public void setList(List<Word2> list) {
        this.list = list;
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
        // Calls toString on list, sentence_replacement and sentences, so their output depends on
        // Word2 and Sentence; null ones print as null.
        return "SingleWordInfo{" +
                "CompareGroupKey='" + CompareGroupKey + '\'' +
                ", audit='" + audit + '\'' +
                ", checksum='" + checksum + '\'' +
                ", code='" + code + '\'' +
                ", complex=" + complex +
                ", courseViewDisplayMode=" + courseViewDisplayMode +
                ", list=" + list +
                ", subtype=" + subtype +
                ", type=" + type +
                ", sentence_replacement=" + sentence_replacement +
                ", sentences=" + sentences +
                '}';
    }

}
