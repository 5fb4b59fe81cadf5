/*
 * Holds a word with int start and end positions, plus accessors and a toString.
 */
package com.alvodex.stu.model;

/**
 * DiffMatch解析完成的对象
 */
public class DiffMatchBean {

    public String word;
    /**
     * Nothing ties start to end or to the word's length; both are stored exactly as given.
     */
    public int start;
    public int end;

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public String getWord() {
        return word;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        return "DiffMatchBean{" +
                "word='" + word + '\'' +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
