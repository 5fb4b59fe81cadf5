/*
 * Bundles a CheckFreeExperience value with an integer courseNum, so both can be passed or stored
 * as one Serializable object.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ForeignFreeCourseAndCourseNum implements Serializable{

  public CheckFreeExperience freeExperience;
  /**
   * courseNum is a primitive int, so it reads 0 if it was never set.
   */
  public int courseNum;

  public CheckFreeExperience getFreeExperience() {
    return freeExperience;
  }

  public int getCourseNum() {
    return courseNum;
  }

  public void setFreeExperience(CheckFreeExperience freeExperience) {
    this.freeExperience = freeExperience;
  }

  public void setCourseNum(int courseNum) {
    this.courseNum = courseNum;
  }

  @Override
  public String toString() {
    return "ForeignFreeCourseAndCourseNum{" +
        ", freeExperience=" + freeExperience +
        ", courseNum=" + courseNum +
        '}';
  }
}
