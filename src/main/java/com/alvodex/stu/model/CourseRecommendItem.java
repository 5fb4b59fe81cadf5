/*
 * Holds one recommended course and adds three derived reads on top of plain accessors. The two
 * knowledge lists are never exposed as lists. getNationalKnowledge and getInternationalKnowledge
 * each return only the first element, or an empty string when ListU.isEmpty reports the list
 * empty. getKnowledgePoint returns the combined size of both lists, and toString prints both lists
 * in full.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.ListU;

import java.io.Serializable;
import java.util.List;

public class CourseRecommendItem implements Serializable{


    /**
     * courseId : d8edf0e1-7f6c-4ee9-8e40-ae06c76a915d
     * courseName : 川川的猜猜游戏
     * englishName : 
     * type : Unit
     * type_v2 : unit
     * typeV2 : 单元课
     * course_type_v2 : unit
     * courseTypeV2 : 单元课
     * difficulty : 初级
     * price : 6980
     * lastModified : 1508294190000
     * publicDate : 0
     * origin :
     * id : d8edf0e1-7f6c-4ee9-8e40-ae06c76a915d
     * name : d8edf0e1-7f6c-4ee9-8e40-ae06c76a915d
     * count : 13
     * level : 初级 :
     * nationalKnowledge : ["通过猜图，复习一般过去时的句子。"]
     * internationalKnowledge : []
     */

    public String courseId;
    public String courseName;
    public String englishName;
    public String type;
    public String type_v2;
    public String typeV2;
    public String course_type_v2;
    public String courseTypeV2;
    public String difficulty;
    public String cover;
    /**
     * Stored as an int; no unit or scale is applied anywhere in this class.
     */
    public int price;
    public long lastModified;
    /**
     * A primitive long, so an unset value reads as 0; it is returned unchanged with no date
     * conversion.
     */
    public long publicDate;
    public String origin;
    public String id;
    public String name;
    public int count;
    public String level;
    /**
     * The matching getter returns one String element rather than this list, while the setter takes
     * a whole list; toString is the only place the full list appears.
     */
    public List<String> nationalKnowledge;
    public List<String> internationalKnowledge;
    /**
     * Nothing outside getKnowledgePoint writes this field. It is 0 before the first call and
     * afterwards holds the last total computed.
     */
    public int knowledgePoint;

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

    public String getType_v2() {
        return type_v2;
    }

    public String getTypeV2() {
        return typeV2;
    }

    public String getCourse_type_v2() {
        return course_type_v2;
    }

    public String getCourseTypeV2() {
        return courseTypeV2;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getCover() {
        return cover;
    }

    public int getPrice() {
        return price;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getPublicDate() {
        return publicDate;
    }

    public String getOrigin() {
        return origin;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Returns element 0 only, so for a two-sentence list the caller sees just the first sentence.
     * When ListU.isEmpty reports the list empty, it returns an empty string instead.
     */
    public String getNationalKnowledge() {
        if(ListU.isEmpty(nationalKnowledge)){
            return "";
        }
        return nationalKnowledge.get(0);
    }

    /**
     * Same rule as the national getter: the first element, or an empty string when ListU.isEmpty
     * reports the list empty.
     */
    public String getInternationalKnowledge(){
        if (ListU.isEmpty(internationalKnowledge)){
            return "";
        }
        return internationalKnowledge.get(0);
    }

    /**
     * Recomputes on each call rather than trusting the stored field. It resets the field to 0,
     * then adds the size of each list that ListU.notEmpty accepts. For example, lists of 3 and 2
     * give 5, and a list of 1 beside an empty list gives 1. The total is also written back into
     * knowledgePoint.
     */
    public int getKnowledgePoint(){
        knowledgePoint = 0;
        if (ListU.notEmpty(nationalKnowledge)){
            knowledgePoint = knowledgePoint + nationalKnowledge.size();
        }
        if (ListU.notEmpty(internationalKnowledge)){
            knowledgePoint = knowledgePoint + internationalKnowledge.size();
        }
        return knowledgePoint;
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

    public void setType_v2(String type_v2) {
        this.type_v2 = type_v2;
    }

    public void setTypeV2(String typeV2) {
        this.typeV2 = typeV2;
    }

    public void setCourse_type_v2(String course_type_v2) {
        this.course_type_v2 = course_type_v2;
    }

    public void setCourseTypeV2(String courseTypeV2) {
        this.courseTypeV2 = courseTypeV2;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setPublicDate(long publicDate) {
        this.publicDate = publicDate;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNationalKnowledge(List<String> nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public void setInternationalKnowledge(List<String> internationalKnowledge) {
        this.internationalKnowledge = internationalKnowledge;
    }

    /**
     * Prints both knowledge lists whole, unlike their getters, and leaves knowledgePoint out.
     */
    @Override
    public String toString() {
        return "CourseRecommendItem{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", type='" + type + '\'' +
                ", type_v2='" + type_v2 + '\'' +
                ", typeV2='" + typeV2 + '\'' +
                ", course_type_v2='" + course_type_v2 + '\'' +
                ", courseTypeV2='" + courseTypeV2 + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", cover='" + cover + '\'' +
                ", price=" + price +
                ", lastModified=" + lastModified +
                ", publicDate=" + publicDate +
                ", origin='" + origin + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", count=" + count +
                ", level='" + level + '\'' +
                ", nationalKnowledge=" + nationalKnowledge +
                ", internationalKnowledge=" + internationalKnowledge +
                '}';
    }
}
