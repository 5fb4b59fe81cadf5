/*
 * Serializable holder for one example line: its text and a flag saying whether it is highlighted,
 * set and read through plain accessors.
 */
package com.youdao.sdk.chdict;

import java.io.Serializable;

public class ExamLine implements Serializable {
   public static final long serialVersionUID = 1L;
   public boolean highlight;
   public String text;

   public String getText() {
      return this.text;
   }

   public boolean isHighlight() {
      return this.highlight;
   }

   public void setHighlight(boolean highlight) {
      this.highlight = highlight;
   }

   public void setText(String text) {
      this.text = text;
   }
}
