/*
 * Describes one term-content category: a display name, a count, a description and a model key
 * string, each kept exactly as set. toString writes them in a JSON-like shape with unquoted keys
 * and single-quoted strings, so its output is meant for reading in logs, not for a JSON parser.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class TermCourseContent implements Serializable {
    /**
     * termTypeName : 翻译词汇
     */

    public String termTypeName;
    /**
     * termTypeNum : 13
     */

    public int termTypeNum;
    /**
     * termTypeDesc : 这些词汇是TwistEd课程中最容易忘记和混淆的词
     */

    public String termTypeDesc;
    /**
     * termTypeModel : jiuxiao.term_word
     */

    public String termTypeModel;

    public String getTermTypeDesc() {
        return termTypeDesc;
    }

    public String getTermTypeModel() {
        return termTypeModel;
    }

    public String getTermTypeName() {
        return termTypeName;
    }

    /**
     * Returns the primitive field, so a count that was never set reads as 0.
     */
    public int getTermTypeNum() {
        return termTypeNum;
    }

    public void setTermTypeDesc(String termTypeDesc) {
        this.termTypeDesc = termTypeDesc;
    }

    public void setTermTypeModel(String termTypeModel) {
        this.termTypeModel = termTypeModel;
    }

    public void setTermTypeName(String termTypeName) {
        this.termTypeName = termTypeName;
    }

    public void setTermTypeNum(int termTypeNum) {
        this.termTypeNum = termTypeNum;
    }

    @Override
    public String toString() {
        return "{" +
                "termTypeName:'" + termTypeName + '\'' +
                ", termTypeNum:" + termTypeNum +
                ", termTypeDesc:'" + termTypeDesc + '\'' +
                ", termTypeModel:'" + termTypeModel + '\'' +
                '}';
    }
}
