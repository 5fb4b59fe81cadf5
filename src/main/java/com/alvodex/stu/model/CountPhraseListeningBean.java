/*
 * Pairs two long counts and renders them through a hand-built toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CountPhraseListeningBean implements Serializable {
    public long learningCount;//短语学习跟读和选择
    public long listeningCount;//短语学习听力
    public long getLearningCount() {
        return learningCount;
    }

    public void setLearningCount(long learningCount) {
        this.learningCount = learningCount;
    }

    public long getListeningCount() {
        return listeningCount;
    }

    public void setListeningCount(long listeningCount) {
        this.listeningCount = listeningCount;
    }

    /**
     * Builds JSON-like text by concatenation: for counts 3 and 5 it yields {"learningCount":3,
     * "listeningCount":5}, with a space after the comma.
     */
    @Override
    public String toString() {
        return "{" +
                "\"learningCount\":" + learningCount +
                ", \"listeningCount\":" + listeningCount +
                '}';
    }
}
