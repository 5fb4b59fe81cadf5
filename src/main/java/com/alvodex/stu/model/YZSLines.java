/*
 * Stores the result for one line: fluency, pronunciation and integrity as floats, a sample text,
 * the recognized usertext, per-word YZSWords entries, three scores, and begin and end times.
 * Values are kept as given, and no score is computed from the others here.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * score is a boxed Double and may be null, while keysScore and sentScore are primitive doubles
 * that read 0.0 when unset. Only score can therefore tell a missing value from zero.
 */
public class YZSLines implements Serializable {
    //流利度
    public float fluency;
    //准确度
    public float pronunciation;
    //完整度
    public float integrity;
    //单词打分
    public List<YZSWords> words;
    //单词的题目
    public String sample;
    //分数
    public Double score;
    //原评测识别结果
    public String usertext;
    //关键字得分
    public double keysScore;
    //句子得分
    public double sentScore;
    //开始时间
    public float begin;
    //结束时间
    public float end;

    public float getBegin() {
        return begin;
    }

    public float getEnd() {
        return end;
    }

    public float getFluency() {
        return fluency;
    }

    public float getIntegrity() {
        return integrity;
    }

    public double getKeysScore() {
        return keysScore;
    }

    public float getPronunciation() {
        return pronunciation;
    }

    public String getSample() {
        return sample;
    }

    /**
     * Returns the boxed value, so it can be null; unboxing it into a double without a check throws
     * NullPointerException.
     */
    public Double getScore() {
        return score;
    }

    public double getSentScore() {
        return sentScore;
    }

    public String getUsertext() {
        return usertext;
    }

    public List<YZSWords> getWords() {
        return words;
    }

    public void setBegin(float begin) {
        this.begin = begin;
    }

    public void setEnd(float end) {
        this.end = end;
    }

    public void setFluency(float fluency) {
        this.fluency = fluency;
    }

    public void setIntegrity(float integrity) {
        this.integrity = integrity;
    }

    public void setKeysScore(double keysScore) {
        this.keysScore = keysScore;
    }

    public void setPronunciation(float pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setSentScore(double sentScore) {
        this.sentScore = sentScore;
    }

    public void setUsertext(String usertext) {
        this.usertext = usertext;
    }

    public void setWords(List<YZSWords> words) {
        this.words = words;
    }

    @Override
    public String toString() {
        // toString includes every field, in an order that differs from the declarations. It prints
        // score as null when unset and prints words through each YZSWords toString.
        return "YZSLines{" +
                "begin=" + begin +
                ", end=" + end +
                ", fluency=" + fluency +
                ", integrity=" + integrity +
                ", usertext='" + usertext + '\'' +
                ", pronunciation=" + pronunciation +
                ", sample='" + sample + '\'' +
                ", score=" + score +
                ", words=" + words +
                ", keysScore=" + keysScore +
                ", sentScore=" + sentScore +
                '}';
    }
}
