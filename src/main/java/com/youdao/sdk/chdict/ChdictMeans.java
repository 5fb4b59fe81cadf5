/*
 * Serializable holder for one dictionary meaning: the translated text and its example lines, read
 * and written through plain getters and setters.
 */
package com.youdao.sdk.chdict;

import java.io.Serializable;
import java.util.List;

public class ChdictMeans implements Serializable {
   public static final long serialVersionUID = 1L;
   public List<ExamLine> examLines;
   public String translate;

   public List<ExamLine> getExamLines() {
      return this.examLines;
   }

   public String getTranslate() {
      return this.translate;
   }

   public void setExamLines(List<ExamLine> examLines) {
      this.examLines = examLines;
   }

   public void setTranslate(String translate) {
      this.translate = translate;
   }
}
