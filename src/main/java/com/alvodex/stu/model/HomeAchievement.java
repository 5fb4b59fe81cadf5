/*
 * Holds a user's home-page achievement figures. Listening time, multi-word count, record score and
 * read count are longs, and current progress is a string. All five fields carry @Expose, which
 * only matters when Gson is set to skip fields without it.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HomeAchievement implements Serializable {
  /**
   * The long figures default to 0, so a figure that was never set reads 0. Nothing marks it as
   * absent.
   */
  @Expose
  public long listeningTime;
  /**
   * The only string here, so unlike the counts it can be null. Nothing in this class parses it
   * into a number.
   */
  @Expose
  public String currentProgress;
  @Expose
  public long userMultiwordCount;
  @Expose
  public long userRecordScore;
  @Expose
  public long readCount;

  public long getListeningTime() {
    return listeningTime;
  }

  public String getCurrentProgress() {
    return currentProgress;
  }

  public long getUserMultiwordCount() {
    return userMultiwordCount;
  }

  public long getUserRecordScore() {
    return userRecordScore;
  }

  public long getReadCount() {
    return readCount;
  }

  public void setListeningTime(long listeningTime) {
    this.listeningTime = listeningTime;
  }

  public void setCurrentProgress(String currentProgress) {
    this.currentProgress = currentProgress;
  }

  public void setUserMultiwordCount(long userMultiwordCount) {
    this.userMultiwordCount = userMultiwordCount;
  }

  public void setUserRecordScore(long userRecordScore) {
    this.userRecordScore = userRecordScore;
  }

  public void setReadCount(long readCount) {
    this.readCount = readCount;
  }

  @Override
  public String toString() {
    return "HomeAchievement{" +
        "listeningTime=" + listeningTime +
        ", currentProgress='" + currentProgress + '\'' +
        ", userMultiwordCount=" + userMultiwordCount +
        ", userRecordScore=" + userRecordScore +
        ", readCount=" + readCount +
        '}';
  }
}
