/*
 * Describes one ability group in a term report: its type, a count, per-type completed courses,
 * display text, a cover image, labels, a flat list of course details, two flags, a completion
 * value, a color and a medal. The accessors store and return references directly without
 * validation, so lists are shared with the caller and absent values stay null or 0.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class TermCourseAbility implements Serializable{
    /**
     * 最多有哪些课type=multiword
     */
    public String type;
    /**
     * 数量count=32
     */
    public int count;
    /**
     * 这里面有集合，数量是本type里面有完成的就有
     * 文案不需要自己拼，其余文字由服务器返回
     */
    public List<TermCourseAbilityCourse> course;

    /**
     * 今日语义网络描述
     * text=viewpoint.ShikeQinmi.category.enum_subs.ShikeQinmi.enum_sub}
     */
    public String text;

    /**
     * 图片
     */
    public String cover;

    /**
     * 用于学习单词和句子各学习了多少个
     */
    public List<String> label;

    /**
     * A flat list of course details, kept apart from course, whose entries each hold their own
     * detail list. Nothing here keeps the two in step.
     */
    public List<TermCourseAbilityCourseDetail> list;

    public boolean criticalThinking;
    /**
     * The field is named isLast, so its accessors are isLast() and setLast(boolean). A bean tool
     * that derives names from accessors will see a property called last.
     */
    public boolean isLast;
    /**
     * 该分类下课程的完成度[0-1]
     */
    public int finished;
    public String color;
    /**
     * Medal for this whole group, separate from the medal each course detail may carry.
     */
    public CourseMedal medal;

    public String getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public List<TermCourseAbilityCourse> getCourse() {
        return course;
    }

    public String getCover() {
        return cover;
    }

    public int getFinished() {
        return finished;
    }

    public List<String> getLabel() {
        return label;
    }

    public List<TermCourseAbilityCourseDetail> getList() {
        return list;
    }

    public CourseMedal getMedal() {
        return medal;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public boolean isCriticalThinking() {
        return criticalThinking;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCourse(List<TermCourseAbilityCourse> course) {
        this.course = course;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCriticalThinking(boolean criticalThinking) {
        this.criticalThinking = criticalThinking;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setList(List<TermCourseAbilityCourseDetail> list) {
        this.list = list;
    }

    public void setMedal(CourseMedal medal) {
        this.medal = medal;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints only type, count, text, cover, label, course and isLast.
        return "TermCourseAbility{" +
                "type='" + type + '\'' +
                ", count=" + count +
                ", text='" + text + '\'' +
                ", cover='" + cover + '\'' +
                ", label=" + label +
                ", course=" + course +
                ", isLast=" + isLast +
                '}';
    }
}
