package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CourseInfo implements Serializable {
    private String courseID;
    private String name;
    private String bookID;
    private String bookName;
    private long lastModified;
    private String type;
    private String diff;
    private String moduleType;
    private String cover;
    private String from;
    private boolean justBought;
    private boolean justDownloaded;
    private boolean testCourse;
    private String planId;
    public boolean real_exercise_redo;
    private Number price = 0;
    public boolean finish;
    private boolean showMicroText;
    private List<String> phrases;
    private String paperType;
    private String moduleName;
    private String completion_grade;
    private int currentPosition;
    public boolean is_paper;
    private String classType;
    private String classId;
    public boolean flagNotes;
    private long classSmallId;
    private ClassInfoCheckModel classInfoCheckModel;
    private String classGroupId;
    private long classRoomId;
    private ClassInfo classInfo;
    private String nationalKnowledge;
    private String classSmallNameChinese;
    private String englishName;
    private String paperId;
    private String teacherId;
    private String teacherName;
    private String teacherAvatar;

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBookID() {
        return bookID;
    }

    public String getBookName() {
        return bookName;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isJustBought() {
        return justBought;
    }

    public void setJustBought(boolean justBought) {
        this.justBought = justBought;
    }

    public boolean isJustDownloaded() {
        return justDownloaded;
    }

    public void setJustDownloaded(boolean justDownloaded) {
        this.justDownloaded = justDownloaded;
    }

    public boolean isTestCourse() {
        return testCourse;
    }

    public void setTestCourse(boolean testCourse) {
        this.testCourse = testCourse;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public boolean isReal_exercise_redo() {
        return real_exercise_redo;
    }

    public void setReal_exercise_redo(boolean real_exercise_redo) {
        this.real_exercise_redo = real_exercise_redo;
    }

    public Number getPrice() {
        return price;
    }

    public void setPrice(Number price) {
        this.price = price;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isShowMicroText() {
        return showMicroText;
    }

    public void setShowMicroText(boolean showMicroText) {
        this.showMicroText = showMicroText;
    }

    public List<String> getPhrases() {
        return phrases;
    }

    public void setPhrases(List<String> phrases) {
        this.phrases = phrases;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getCompletion_grade() {
        return completion_grade;
    }

    public void setCompletion_grade(String completion_grade) {
        this.completion_grade = completion_grade;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isIs_paper() {
        return is_paper;
    }

    public void setIs_paper(boolean is_paper) {
        this.is_paper = is_paper;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public boolean isFlagNotes() {
        return flagNotes;
    }

    public void setFlagNotes(boolean flagNotes) {
        this.flagNotes = flagNotes;
    }

    public long getClassSmallId() {
        return classSmallId;
    }

    public ClassInfoCheckModel getClassInfoCheckModel() {
        return classInfoCheckModel;
    }

    public void setClassInfoCheckModel(ClassInfoCheckModel classInfoCheckModel) {
        this.classInfoCheckModel = classInfoCheckModel;
    }

    public String getClassGroupId() {
        return classGroupId;
    }

    public void setClassGroupId(String classGroupId) {
        this.classGroupId = classGroupId;
    }

    public long getClassRoomId() {
        return classRoomId;
    }

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    public String getNationalKnowledge() {
        return nationalKnowledge;
    }

    public void setNationalKnowledge(String nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public String getClassSmallNameChinese() {
        return classSmallNameChinese;
    }

    public void setClassSmallNameChinese(String classSmallNameChinese) {
        this.classSmallNameChinese = classSmallNameChinese;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }
}
