/*
 * Describes one selectable difficulty setting: strings for the level, its texts, start and goal, a
 * goal video and the course, plus an int position and a selection flag. Every field is public with
 * a plain getter and setter. isSelect starts false, so a new instance stays unselected until
 * setSelect(true) is called.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class SettingDifficulty implements Serializable{

    public String difficulty;//当前的类型
    public String level;//当前的等级
    public String description;//当前等级下的描述
    /**
     * value has no link to level or difficulty in this class; it is stored and returned as given.
     */
    public String value;
    public String text;//当前等级的中文名称
    public String start;//开始位置
    public String goal;//目标位置
    public String goal_video;//目标视频
    public String difficulty_explanation;//当前类型的文本描述
    /**
     * Primitive int, so it reads 0 until set.
     */
    public int position;//应该选择的位置
    public String course;//当前的作业名称

    /**
     * The field and its getter share the name isSelect, which Java allows because one is a field
     * and the other a method; setSelect writes this field.
     */
    public boolean isSelect = false;


    public String getCourse() {
        return course;
    }

    public String getDescription() {
        return description;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getDifficulty_explanation() {
        return difficulty_explanation;
    }

    public String getGoal() {
        return goal;
    }

    public String getGoal_video() {
        return goal_video;
    }

    public String getLevel() {
        return level;
    }

    public int getPosition() {
        return position;
    }

    public String getStart() {
        return start;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setDifficulty_explanation(String difficulty_explanation) {
        this.difficulty_explanation = difficulty_explanation;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setGoal_video(String goal_video) {
        this.goal_video = goal_video;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
