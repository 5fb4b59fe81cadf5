/*
 * Describes one course inside a term report: names, label, cover, id, price, finished flag,
 * several type and level codes, a medal, review-class data and two lists of knowledge strings.
 * Most accessors read or write a field directly. The knowledge getters return only the first list
 * entry, and getKnowledgePoint recomputes a total from both lists. ListU decides which lists count
 * as empty, and those checks run before any get(0) or size() call.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.ListU;

import java.io.Serializable;
import java.util.List;

public class TermCourseAbilityCourseDetail implements Serializable {

    /**
     * courseName : Everyday Present Past Social Outdoors Interactive Quiz
     */

    public String courseName;
    /**
     * label : 日常主题
     */

    public String label;
    /**
     * cover : 封面图片地址
     */

    public String cover;
    /**
     * courseId : TS0010197QE01
     */

    public String courseId;
    /**
     * price : 0
     */

    public long price;
    /**
     * finished : false
     */

    public boolean finished;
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
     * courseTypeV2, course_type_v2, typeV2, type and type_v2 are five separate fields, each with
     * its own accessors. Setting one never updates another, so code that reads a course type must
     * use the same field the data was written into.
     */
    public String typeV2;
    /**
     * type : 1
     * type_v2 : dialog
     * nationalKnowledge : ["tea"]
     * internationalKnowledge : ["美国国家词汇"]
     */

    public String type;
    public String type_v2;
    public CourseMedal medal;
    public List<String> nationalKnowledge;
    public List<String> internationalKnowledge;
    /**
     * Review-class object for this course, held beside the plain review_class flag. Nothing here
     * keeps the object and the flag consistent.
     */
    public CourseToPractice user_review_class;
    public boolean review_class;

    public boolean isReview_class() {
        return review_class;
    }

    public void setReview_class(boolean review_class) {
        this.review_class = review_class;
    }

    public CourseToPractice getUser_review_class() {
        return user_review_class;
    }

    public void setUser_review_class(CourseToPractice user_review_class) {
        this.user_review_class = user_review_class;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getLabel() {
        return label;
    }

    public String getCover() {
        return cover;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * Returns the primitive field, so a price that was never set comes back as 0 rather than null.
     */
    public long getPrice() {
        return price;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getType() {
        return type;
    }

    public String getType_v2() {
        return type_v2;
    }

    public CourseMedal getMedal() {
        return medal;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_v2(String type_v2) {
        this.type_v2 = type_v2;
    }

    public void setMedal(CourseMedal medal) {
        this.medal = medal;
    }

    public void setNationalKnowledge(List<String> nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public void setInternationalKnowledge(List<String> internationalKnowledge) {
        this.internationalKnowledge = internationalKnowledge;
    }

    @Override
    public String toString() {
        // level is declared further down the class. The reference is allowed because it is an
        // instance field read when toString runs.
        return "TermCourseAbilityCourseDetail{" +
                "courseName='" + courseName + '\'' +
                ", label='" + label + '\'' +
                ", cover='" + cover + '\'' +
                ", courseId='" + courseId + '\'' +
                ", price=" + price +
                ", finished=" + finished +
                ", level='" + level + '\'' +
                ", type='" + type + '\'' +
                ", type_v2='" + type_v2 + '\'' +
                ", medal=" + medal +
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
     * Returns "" when ListU reports the list empty; otherwise returns only the first entry. The
     * full list is reachable only through the public field. With internationalKnowledge ["美国国家词汇"]
     * this returns "美国国家词汇".
     */
    public String getInternationalKnowledge() {
        if (ListU.isEmpty(internationalKnowledge)) {
            return "";
        }
        return internationalKnowledge.get(0);
    }

    /**
     * Follows the same rule for nationalKnowledge: ["tea"] gives "tea", and an empty list gives
     * "".
     */
    public String getNationalKnowledge() {
        if (ListU.isEmpty(nationalKnowledge)) {
            return "";
        }
        return nationalKnowledge.get(0);
    }
    /**
     * Overwritten on every getKnowledgePoint call, so a value assigned directly to this public
     * field is discarded the next time the getter runs.
     */
    public int knowledgePoint;

    /**
     * Resets the total to 0, then adds the size of each list that ListU reports non-empty, so an
     * absent list counts as zero instead of failing. With nationalKnowledge ["tea"] and
     * internationalKnowledge ["美国国家词汇"] the result is 1 + 1 = 2; with both lists empty it is 0.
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
    /**
     * 新版课程等级
     */
    public String level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
