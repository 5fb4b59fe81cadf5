/*
 * Event object carrying two independent flags. One asks for the red-dot count to refresh and the
 * other for the comment list to reload. Either, both or neither may be true.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ForeignCommentEvent implements Serializable{


  /**
   * 用来标识刷新界面红点数
   */
  public boolean isNewComment;

  /**
   * 用来标识刷新点评列表，数据
   */
  public boolean isRefCommentList;

  /**
   * Both flags must be given when the event is created. The setters can change them afterwards.
   */
  public ForeignCommentEvent(boolean isNewComment, boolean isRefCommentList){
    this.isNewComment = isNewComment;
    this.isRefCommentList = isRefCommentList;
  }

  public boolean isNewComment() {
    return isNewComment;
  }

  public boolean isRefCommentList() {
    return isRefCommentList;
  }

  public void setNewComment(boolean newComment) {
    isNewComment = newComment;
  }

  public void setRefCommentList(boolean refCommentList) {
    isRefCommentList = refCommentList;
  }
}
