package com.alvodex.stu.model.teachingmaterial;

import com.alvodex.stu.model.CourseMedal;
import com.alvodex.stu.model.CourseToPractice;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeachingMaterialBean {
    private String course_type;
    private String course_type_v2;
    @SerializedName("is_paper")
    private boolean _paper;
    private String knowledge;
    private String paperName;
    private String paperCover;
    private String paperStatus;
    private String name;
    private String cover;
    private String id;
    private boolean finished;
    private String completion_grade;
    private boolean review_class;
    private CourseToPractice user_review_class;
    private CourseMedal medal;
    private boolean free;
    private boolean showFree;
    private int type;
    private boolean showLine;
    private int courseTotal;
    private String typeTitle;
    private List<String> pageIdTotal;
    private List<String> pageIdUnFinished;
    private String paperId;
    private String paperType;
    private boolean basic_knowledge;
    private boolean basic_word;
    private String course_type_v3;
    private String course_type_group;
    private String knowledge_type;
    private ArrayList<String> nationalKnowledge;
    private ArrayList<String> internationalKnowledge;

    public String getCourse_type() {
        return course_type;
    }

    public String getCourse_type_v2() {
        return course_type_v2;
    }

    public boolean is_paper() {
        return _paper;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getPaperCover() {
        return paperCover;
    }

    public String getPaperStatus() {
        return paperStatus;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public boolean getFinished() {
        return finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getCompletion_grade() {
        return completion_grade;
    }

    public boolean getReview_class() {
        return review_class;
    }

    public CourseToPractice getUser_review_class() {
        return user_review_class;
    }

    public void setUser_review_class(CourseToPractice user_review_class) {
        this.user_review_class = user_review_class;
    }

    public void setCompletion_grade(String completion_grade) {
        this.completion_grade = completion_grade;
    }

    public CourseMedal getMedal() {
        return medal;
    }

    public boolean getFree() {
        return free;
    }

    public boolean isShowFree() {
        return showFree;
    }

    public void setShowFree(boolean showFree) {
        this.showFree = showFree;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public int getCourseTotal() {
        return courseTotal;
    }

    public void setCourseTotal(int courseTotal) {
        this.courseTotal = courseTotal;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public List<String> getPageIdTotal() {
        return pageIdTotal;
    }

    public List<String> getPageIdUnFinished() {
        return pageIdUnFinished;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperType() {
        return paperType;
    }

    public boolean getBasic_knowledge() {
        return basic_knowledge;
    }

    public boolean getBasic_word() {
        return basic_word;
    }

    public String getCourse_type_v3() {
        return course_type_v3;
    }

    public String getCourse_type_group() {
        return course_type_group;
    }

    public String getKnowledge_type() {
        return knowledge_type;
    }

    public ArrayList<String> getNationalKnowledge() {
        return nationalKnowledge;
    }

    public ArrayList<String> getInternationalKnowledge() {
        return internationalKnowledge;
    }
}
