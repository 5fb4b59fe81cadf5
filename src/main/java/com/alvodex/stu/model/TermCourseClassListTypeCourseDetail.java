/*
 * Describes one course listed under a key in TermCourseClass's map: id, names, type and difficulty
 * strings, cover, price, finished flag, review-class data, several type codes and two lists of
 * knowledge strings. Plain accessors read or write fields directly, while the knowledge getters
 * and getKnowledgePoint derive values from the two lists, with ListU deciding emptiness before any
 * element or size is read. Its knowledge getters behave like those in
 * TermCourseAbilityCourseDetail, but the two classes share no base type, so changing one leaves
 * the other as it was.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.ListU;

import java.io.Serializable;
import java.util.List;

public class TermCourseClassListTypeCourseDetail implements Serializable {
    /**
     * courseId : TS0010197QW02
     * courseName : Everyday Present Social Indoors Outdoors Opinion Quiz
     * englishName :
     * type : 1
     * difficulty : 1
     * cover : 封面图片地址
     * type_v2 : dialog
     * price : 0
     * finished : false
     * user_review_class : {"canReserve":true,"courseId":"TS0010323L001","reviewClass":false}
     * review_class : false
     * nationalKnowledge : ["ash can"]
     * internationalKnowledge : ["黑板","mailbox","alarm clock"]
     */

    public String courseId;
    public String courseName;
    public String englishName;
    public String type;
    public String difficulty;
    public String cover;
    public String type_v2;
    public long price;
    public boolean finished;
    /**
     * Review-class object for this course, held beside the review_class flag. Nothing here keeps
     * the two consistent.
     */
    public CourseToPractice user_review_class;
    public boolean review_class;
    public List<String> nationalKnowledge;
    public List<String> internationalKnowledge;

    public String completion_grade;

    public String getCompletion_grade() {
        return completion_grade;
    }

    public void setCompletion_grade(String completion_grade) {
        this.completion_grade = completion_grade;
    }

    /**
     * 	注册用户最大解锁课程等级v2
     * 该字段代表了课程本身的等级，而不代表用户等级
     */
    public String courseTypeV2;
    /**
     * 发音：
     超级新手：
     G10(入门)
     G20(初中级)
     精品课程：
     G30(中级)
     G31(单元复习)
     精品课程：
     G40(中高级)
     诱发式：
     G45(中级)
     G47(单元复习)
     G50(高级)
     G52(单元复习)

     v2字段以后对应:
     {"A00":"发音",
     "G00":"超级新手",
     "G10":"入门",
     "G20":"初中级",
     "G30":"中级",
     "G31":"单元复习",
     "G40":"中高级",
     "G45":"中级",
     "G47":"单元复习",
     "G50":"高级",
     "G52":"单元复习",
     //精品课程无等级
     "T01":"精品课程",
     "T05":"生活探究",
     "T15":"全眼界主题",
     "T80":"互动测试",
     "T81":"RAZ阅读主题课",
     "TA1":"TSL NOVA学术词汇",
     "TB1":"TSL Power",
     "TC0":"主题活动",
     "TC1":"节日主题",
     "TC2":"主题娱乐",
     "TX3":"RAZ互动练习",
     "TZ0":"拓展阅读",
     "TZ1":"BBC阅读",
     "TZ2":"NYTIMES阅读",
     "TZ3":"兴趣阅读"}
     */
    public String course_type_v2;

    /**
     * courseTypeV2, course_type_v2, typeV2, type and type_v2 are separate fields. Each accessor
     * touches only its own field, so a value set under one name is not visible under the others.
     */
    public String typeV2;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getType() {
        return type;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getCover() {
        return cover;
    }

    public String getType_v2() {
        return type_v2;
    }

    /**
     * Primitive field, so an absent price reads as 0, not null.
     */
    public long getPrice() {
        return price;
    }

    public boolean isFinished() {
        return finished;
    }

    public CourseToPractice getUser_review_class() {
        return user_review_class;
    }

    public boolean isReview_class() {
        return review_class;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setType_v2(String type_v2) {
        this.type_v2 = type_v2;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setUser_review_class(CourseToPractice user_review_class) {
        this.user_review_class = user_review_class;
    }

    public void setReview_class(boolean review_class) {
        this.review_class = review_class;
    }

    public void setNationalKnowledge(List<String> nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public void setInternationalKnowledge(List<String> internationalKnowledge) {
        this.internationalKnowledge = internationalKnowledge;
    }



    @Override
    public String toString() {
        // Prints the core course fields. Null strings appear as 'null' inside the quotes, and the
        // knowledge lists print through List.toString.
        return "TermCourseClassListTypeCourseDetail{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", type='" + type + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", cover='" + cover + '\'' +
                ", type_v2='" + type_v2 + '\'' +
                ", price=" + price +
                ", finished=" + finished +
                ", nationalKnowledge=" + nationalKnowledge +
                ", internationalKnowledge=" + internationalKnowledge +
                '}';
    }

    public String getCourseTypeV2() {
        return courseTypeV2;
    }

    public void setCourseTypeV2(String courseTypeV2) {
        this.courseTypeV2 = courseTypeV2;
    }

    public String getCourse_type_v2() {
        return course_type_v2;
    }

    public void setCourse_type_v2(String course_type_v2) {
        this.course_type_v2 = course_type_v2;
    }

    public String getTypeV2() {
        return typeV2;
    }

    public void setTypeV2(String typeV2) {
        this.typeV2 = typeV2;
    }
    /**
     * Returns "" when ListU reports the list empty; otherwise returns only its first entry. With
     * internationalKnowledge ["黑板","mailbox","alarm clock"] the result is "黑板", and the other two
     * entries are reachable only through the public field.
     */
    public String getInternationalKnowledge() {
        if (ListU.isEmpty(internationalKnowledge)) {
            return "";
        }
        return internationalKnowledge.get(0);
    }

    /**
     * Follows the same rule for nationalKnowledge: ["ash can"] gives "ash can", and an empty list
     * gives "".
     */
    public String getNationalKnowledge() {
        if (ListU.isEmpty(nationalKnowledge)) {
            return "";
        }
        return nationalKnowledge.get(0);
    }
    /**
     * Rewritten by every getKnowledgePoint call, so assigning it directly has no lasting effect.
     */
    public int knowledgePoint;

    /**
     * Starts from 0 and adds the size of each list that ListU reports non-empty. With
     * nationalKnowledge ["ash can"] and internationalKnowledge ["黑板","mailbox","alarm clock"] the
     * result is 1 + 3 = 4. A list that is absent contributes nothing.
     */
    public int getKnowledgePoint() {

        knowledgePoint = 0;

        if (ListU.notEmpty(nationalKnowledge)) {
            knowledgePoint += nationalKnowledge.size();
        }
        if (ListU.notEmpty(internationalKnowledge)) {
            knowledgePoint += internationalKnowledge.size();
        }
        return knowledgePoint;
    }
}
