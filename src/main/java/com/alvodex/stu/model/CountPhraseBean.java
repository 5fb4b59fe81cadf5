/*
 * Holds phrase-learning statistics for a lesson summary: a long array, a long duration value and a
 * list of per-entry counts, each with a pass-through accessor.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情结算--短语学习
 *
 */
public class CountPhraseBean implements Serializable {
    /**
     * The C-style array declaration still makes phraseLearning a long[]. The getter returns the
     * array itself, so writes through it change this object.
     */
    public long phraseLearning[];
    public long phraseListeningDuration;
    public List<CountPhraseListeningBean> phraseListening;

    public long[] getPhraseLearning() {
        return phraseLearning;
    }

    public void setPhraseLearning(long[] phraseLearning) {
        this.phraseLearning = phraseLearning;
    }

    public long getPhraseListeningDuration() {
        return phraseListeningDuration;
    }

    public void setPhraseListeningDuration(long phraseListeningDuration) {
        this.phraseListeningDuration = phraseListeningDuration;
    }

    public List<CountPhraseListeningBean> getPhraseListening() {
        return phraseListening;
    }

    public void setPhraseListening(List<CountPhraseListeningBean> phraseListening) {
        this.phraseListening = phraseListening;
    }
}
