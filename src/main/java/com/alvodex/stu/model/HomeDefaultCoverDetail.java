/*
 * Describes one course shown on the home cover. It has an id, names, type codes, difficulty,
 * cover, price, two dates as longs and four string lists. Only getKnowledgePoint derives anything.
 * It adds up the sizes of the national and international knowledge lists, writes the sum into the
 * public knowledgePoint field and returns it. Every other member only stores or returns a value.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.ListU;

import java.io.Serializable;
import java.util.List;

public class HomeDefaultCoverDetail implements Serializable{

    public String courseId ;
    public String courseName;
    public String englishName;
    public String type;
    public String typeV2;
    public String difficulty;
    public String cover;
    public int price;
    /**
     * publicDate and lastModified are longs that read 0 if never set. Nothing here converts them
     * to dates.
     */
    public long publicDate;
    public long lastModified;
    public  List<String> abilitySystems;
    public  List<String> sentenceLabels;
    public  List<String> nationalKnowledge;
    public  List<String> internationalKnowledge;
  /**
   * Overwritten by every getKnowledgePoint call, so a value set directly or read from data is lost
   * at the next call. Between calls it holds the last computed sum.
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

    public String getTypeV2() {
        return typeV2;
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

    public long getPublicDate() {
        return publicDate;
    }

    public long getLastModified() {
        return lastModified;
    }

  // 知识点数 = 国内知识点数 + 国际知识点数
  public int getKnowledgePoint() {
    // Reset first so repeated calls do not add onto the previous sum. Without it, calling twice
    // with 3 national and 2 international entries would give 10 instead of 5.
    knowledgePoint = 0;
    // Each list adds its size only when ListU.notEmpty accepts it. With 3 national and 2
    // international entries the result is 5. If neither list passes, the result is 0.
    if (ListU.notEmpty(nationalKnowledge)) {
      knowledgePoint += nationalKnowledge.size();
    }
    // Checked independently of the national list, so one list can add to the sum while the other
    // adds nothing.
    if (ListU.notEmpty(internationalKnowledge)) {
      knowledgePoint += internationalKnowledge.size();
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

    public void setTypeV2(String typeV2) {
        this.typeV2 = typeV2;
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

    public void setPublicDate(long publicDate) {
        this.publicDate = publicDate;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setAbilitySystems(List<String> abilitySystems) {
        this.abilitySystems = abilitySystems;
    }

  public void setSentenceLabels(List<String> sentenceLabels) {
    this.sentenceLabels = sentenceLabels;
  }

  public void setNationalKnowledge(List<String> nationalKnowledge) {
    this.nationalKnowledge = nationalKnowledge;
  }

  public void setInternationalKnowledge(List<String> internationalKnowledge) {
    this.internationalKnowledge = internationalKnowledge;
  }

  public List<String> getSentenceLabels() {
    return sentenceLabels;
  }

  public List<String> getNationalKnowledge() {
    return nationalKnowledge;
  }

  public List<String> getInternationalKnowledge() {
    return internationalKnowledge;
  }

  @Override
  public String toString() {
    // Prints the four lists through their own toString and leaves out knowledgePoint. Call
    // getKnowledgePoint to get the count.
    return "HomeDefaultCoverDetail{" +
            "courseId='" + courseId + '\'' +
            ", courseName='" + courseName + '\'' +
            ", englishName='" + englishName + '\'' +
            ", type='" + type + '\'' +
            ", typeV2='" + typeV2 + '\'' +
            ", difficulty='" + difficulty + '\'' +
            ", cover='" + cover + '\'' +
            ", price=" + price +
            ", publicDate=" + publicDate +
            ", lastModified=" + lastModified +
            ", abilitySystems=" + abilitySystems +
            ", sentenceLabels=" + sentenceLabels +
            ", nationalKnowledge=" + nationalKnowledge +
            ", internationalKnowledge=" + internationalKnowledge +
            '}';
  }
}
