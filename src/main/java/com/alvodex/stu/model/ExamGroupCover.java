/*
 * Holds one exam group entry as a plain serializable record: a type code, a title, a required item
 * count and two string identifiers. Each value is stored and returned exactly as set, with no
 * checks. The fields are public, so callers can read or write them directly as well as through the
 * accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 实验班模型
 */
public class ExamGroupCover implements Serializable{
    /**
     * type : 3
     * title : 同步综合技能强化练习
     * itemCount : 6
     * examtype : ca1aef1230d07ced0a577cd4c
     * forexamtype : 87551ffe7733ee38c8cd0efa0
     */

    public String type; //阶段练习类型
    public String title; //阶段练习名称
    /**
     * An int, so it reads 0 until set; nothing here keeps it positive.
     */
    public int itemCount;//阶段练习测试通过所需的试卷数量
    /**
     * No meaning is enforced; the value is kept as an opaque string.
     */
    public String examtype;
    public String forexamtype; //阶段练习id

    public String getExamtype() {
        return examtype;
    }

    public String getForexamtype() {
        return forexamtype;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setExamtype(String examtype) {
        this.examtype = examtype;
    }

    public void setForexamtype(String forexamtype) {
        this.forexamtype = forexamtype;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
