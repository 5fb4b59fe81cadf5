/*
 * Pairs two long scores, score and theScore, with a KindergartenResultLearning block of learning
 * figures, and prints all three.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class KindergartenResult implements Serializable{

    public long score;
    public long theScore;
    public KindergartenResultLearning learning;

    public KindergartenResultLearning getLearning() {
        return learning;
    }

    public long getScore() {
        return score;
    }

    public long getTheScore() {
        return theScore;
    }

    public void setLearning(KindergartenResultLearning learning) {
        this.learning = learning;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setTheScore(long theScore) {
        this.theScore = theScore;
    }

    @Override
    public String toString() {
        // learning prints through its own toString, which labels itself LearningBean, so that name
        // appears nested in this output; a null learning prints as learning=null.
        return "KindergartenResult{" +
                "score=" + score +
                ", theScore=" + theScore +
                ", learning=" + learning +
                '}';
    }
}
