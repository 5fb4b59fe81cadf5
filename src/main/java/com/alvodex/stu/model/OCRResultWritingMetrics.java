/*
 * Holds word, character and sentence counts for a piece of writing as plain ints. They default to
 * 0 and are not derived from any text here.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class OCRResultWritingMetrics implements Serializable{

    public int words;
    public int chars;
    public int sentences;

    public int getWords() {
        return words;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public int getChars() {
        return chars;
    }

    public void setChars(int chars) {
        this.chars = chars;
    }

    public int getSentences() {
        return sentences;
    }

    public void setSentences(int sentences) {
        this.sentences = sentences;
    }
}
