/*
 * Groups nine optional entries, from foreign_teacher_tutor to independent_choice_course, each one
 * a SpeechLimitBean. Every entry holds a title, a description, a remark and a title_v1 string.
 * Each slot is read and written on its own through its getter and setter. A slot that was never
 * set stays null, so callers must check each one before reading its text. The outer class and the
 * nested bean both implement Serializable, so the whole group can travel as one object.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class GiveMember implements Serializable{

  /**
   * All nine slots share the SpeechLimitBean type, so a value meant for one slot compiles in any
   * other. Only the setter you call decides where it lands.
   */
  public SpeechLimitBean foreign_teacher_tutor;
  public SpeechLimitBean foreign_teacher_public_class;
  public SpeechLimitBean chinese_teacher_tutor;
  public SpeechLimitBean speech_limit;
  public SpeechLimitBean speech_correction;
  public SpeechLimitBean oral_test;
  public SpeechLimitBean intelligent_conversation;
  /**
   * A separate slot from foreign_teacher_tutor. Setting one leaves the other untouched.
   */
  public SpeechLimitBean foreign_teacher_tutor_v2;
  public SpeechLimitBean independent_choice_course;

  public SpeechLimitBean getForeign_teacher_tutor() {
    return foreign_teacher_tutor;
  }

  public SpeechLimitBean getForeign_teacher_public_class() {
    return foreign_teacher_public_class;
  }

  public SpeechLimitBean getChinese_teacher_tutor() {
    return chinese_teacher_tutor;
  }

  public SpeechLimitBean getSpeech_limit() {
    return speech_limit;
  }



  public SpeechLimitBean getSpeech_correction() {
    return speech_correction;
  }

  public SpeechLimitBean getOral_test() {
    return oral_test;
  }

  public SpeechLimitBean getIntelligent_conversation() {
    return intelligent_conversation;
  }

  public void setForeign_teacher_tutor(SpeechLimitBean foreign_teacher_tutor) {
    this.foreign_teacher_tutor = foreign_teacher_tutor;
  }

  public void setForeign_teacher_public_class(SpeechLimitBean foreign_teacher_public_class) {
    this.foreign_teacher_public_class = foreign_teacher_public_class;
  }

  public void setChinese_teacher_tutor(SpeechLimitBean chinese_teacher_tutor) {
    this.chinese_teacher_tutor = chinese_teacher_tutor;
  }

  public void setSpeech_limit(SpeechLimitBean speech_limit) {
    this.speech_limit = speech_limit;
  }



  public void setSpeech_correction(SpeechLimitBean speech_correction) {
    this.speech_correction = speech_correction;
  }

  public void setOral_test(SpeechLimitBean oral_test) {
    this.oral_test = oral_test;
  }

  public void setIntelligent_conversation(SpeechLimitBean intelligent_conversation) {
    this.intelligent_conversation = intelligent_conversation;
  }


  public SpeechLimitBean getForeign_teacher_tutor_v2() {
    return foreign_teacher_tutor_v2;
  }

  public void setForeign_teacher_tutor_v2(SpeechLimitBean foreign_teacher_tutor_v2) {
    this.foreign_teacher_tutor_v2 = foreign_teacher_tutor_v2;
  }

  public SpeechLimitBean getIndependent_choice_course() {
    return independent_choice_course;
  }

  public void setIndependent_choice_course(SpeechLimitBean independent_choice_course) {
    this.independent_choice_course = independent_choice_course;
  }

  /**
   * A static nested class, so it can be created without a GiveMember instance. The same type fills
   * every slot of the outer class.
   */
  public static class SpeechLimitBean implements Serializable{
    public String title;    //头部开放文字，一句话
    public String description; //详细的介绍
    public String remark;          // 免费体验
    /**
     * Independent of title. Each has its own setter, and nothing copies one into the other.
     */
    public String title_v1;


    public String getTitle() {
      return title;
    }

    public String getDescription() {
      return description;
    }

    public String getRemark() {
      return remark;
    }

    public String getTitle_v1() {
      return title_v1;
    }

    public void setTitle_v1(String title_v1) {
      this.title_v1 = title_v1;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }


  }
}
