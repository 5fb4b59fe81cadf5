/*
 * Holds a snapshot of progress through one course. It records the course id, info and type, a
 * module name, a current position, a finish-all flag, learning and oral score statistics, and
 * three maps keyed by string. The class only stores what callers set: nothing here advances
 * currentPosition, sets finishAll or keeps the maps in step with each other. Because it is
 * Serializable, Java serialization writes the whole graph, including the maps and statistics
 * objects, so each of their runtime types must be Serializable too.
 */
package com.alvodex.stu.model;

import app.core.speech.LearningStatistics;

import java.io.Serializable;
import java.util.Map;

public class LearnProgress implements Serializable{
    public String courseId;

    public CourseInfo courseInfo;

    public String moduleName;

    public String courseType;

    /**
     * This is false by default until setFinishAll(true) is called.
     */
    public boolean finishAll;

    /**
     * This starts at 0, and setCurrentPosition stores any int as given, with no range applied
     * here.
     */
    public int currentPosition;

    public LearningStatistics learningStatistics;

    public OralScoreStatistics oralScoreStatistics;

    /**
     * This is null until set, so a caller adding entries through getMapSave must create and set
     * the map first. The getter returns the stored map itself, so entries put through it land in
     * this object.
     */
    public Map<String,Integer> mapSave;

    public Map<String,Integer> mapSavePhrase;

    /**
     * Unlike the two maps above, which hold Integer values, this map holds String values.
     */
    public Map<String,String> mapSaveReadResult;

    public String getCourseId() {
        return courseId;
    }

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getCourseType() {
        return courseType;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isFinishAll() {
        return finishAll;
    }

    public LearningStatistics getLearningStatistics() {
        return learningStatistics;
    }

    public OralScoreStatistics getOralScoreStatistics() {
        return oralScoreStatistics;
    }

    public Map<String, Integer> getMapSave() {
        return mapSave;
    }

    public Map<String, Integer> getMapSavePhrase() {
        return mapSavePhrase;
    }

    public Map<String, String> getMapSaveReadResult() {
        return mapSaveReadResult;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setFinishAll(boolean finishAll) {
        this.finishAll = finishAll;
    }

    public void setLearningStatistics(LearningStatistics learningStatistics) {
        this.learningStatistics = learningStatistics;
    }

    public void setMapSave(Map<String, Integer> mapSave) {
        this.mapSave = mapSave;
    }

    public void setMapSavePhrase(Map<String, Integer> mapSavePhrase) {
        this.mapSavePhrase = mapSavePhrase;
    }

    public void setMapSaveReadResult(Map<String, String> mapSaveReadResult) {
        this.mapSaveReadResult = mapSaveReadResult;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOralScoreStatistics(OralScoreStatistics oralScoreStatistics) {
        this.oralScoreStatistics = oralScoreStatistics;
    }

    @Override
    public String toString() {
        // Prints every field, with the nested statistics and maps shown through their own
        // toString, so the output grows with the map sizes.
        return "LearnProgress{" +
                "courseId='" + courseId + '\'' +
                ", courseInfo=" + courseInfo +
                ", moduleName='" + moduleName + '\'' +
                ", courseType='" + courseType + '\'' +
                ", finishAll=" + finishAll +
                ", currentPosition=" + currentPosition +
                ", learningStatistics=" + learningStatistics +
                ", oralScoreStatistics=" + oralScoreStatistics +
                ", mapSave=" + mapSave +
                ", mapSavePhrase=" + mapSavePhrase +
                ", mapSaveReadResult=" + mapSaveReadResult +
                '}';
    }
}
