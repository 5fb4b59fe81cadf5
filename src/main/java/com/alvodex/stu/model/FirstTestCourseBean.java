/*
 * Carries one test-course entry. Its text fields hold the cover, name, id, paper name, topic,
 * grading and knowledge points. Two flags record whether the test is finished and whether it is
 * free. Every field is public and also has a plain getter and setter. The class implements
 * Serializable, so a whole bean can be passed between components.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class FirstTestCourseBean implements Serializable {
  public String cover;   //课程封面
  public String name;    //课程名字
  public String id;      //课程id
  public String paper_name;    //试卷名字
  public String topic;         // 话题
  public String grading;      // 难度
  /**
   * The two flags are primitive booleans and default to false. A bean whose finished or free value
   * was never set reads as not finished and not free.
   */
  public boolean finished;    // 是否完成这个课程的测试课
  public boolean free;
  public String knowledge;    // 覆盖的知识点

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPaper_name(String paper_name) {
    this.paper_name = paper_name;
  }

  public void setTopic(String topic) {
    this.topic = topic;
  }

  public void setGrading(String grading) {
    this.grading = grading;
  }

  public void setFinished(boolean finished) {
    this.finished = finished;
  }

  public void setKnowledge(String knowledge) {
    this.knowledge = knowledge;
  }


  public String getCover() {
    return cover;
  }

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public String getPaper_name() {
    return paper_name;
  }

  public String getTopic() {
    return topic;
  }

  public String getGrading() {
    return grading;
  }

  public boolean isFinished() {
    return finished;
  }

  public boolean isFree() {
    return free;
  }

  public void setFree(boolean free) {
    this.free = free;
  }

  public String getKnowledge() {
    return knowledge;
  }
}
