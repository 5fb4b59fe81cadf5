/*
 * Carries the result returned for submitted text or audio: the text, its md5, a word count, a
 * readability value and two count maps. All six fields are exposed to Gson, which fills the maps
 * from JSON objects whose keys are expressions and whose values are counts.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Map;

/**
 * 发送识别音频、文本的返回实体
 */
public class AcceptationWord implements Serializable {
    /**
     * text : last monday
     * md5 : 878f618a6fd7da079c3bf4af0c6784fd
     * wordCount : 2
     * readability : 16
     * multiwords : {"1":1,"2":1,"start from":1}
     * phrases : {"last monday":1}
     */
    @Expose
    public String text;
    @Expose
    public String md5;
    @Expose
    public int wordCount;
    @Expose
    public int readability;

    /**
     * Keys are multi-word expressions and values are their counts, e.g. start from mapped to 1.
     * The field stays null when the JSON lacks the key.
     */
    @Expose
    public Map<String,Integer> multiwords;

    @Expose
    public Map<String,Integer> phrases;

    public String getMd5() {
        return md5;
    }

    public Map<String, Integer> getMultiwords() {
        return multiwords;
    }

    public Map<String, Integer> getPhrases() {
        return phrases;
    }

    public int getReadability() {
        return readability;
    }

    public String getText() {
        return text;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMultiwords(Map<String, Integer> multiwords) {
        this.multiwords = multiwords;
    }

    public void setPhrases(Map<String, Integer> phrases) {
        this.phrases = phrases;
    }

    public void setReadability(int readability) {
        this.readability = readability;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    @Override
    public String toString() {
        // Only the scalar fields are quoted here. The maps are appended through their own
        // toString, which for the standard JDK maps gives {start from=1} rather than JSON.
        return "{" +
                "\"text\":\"" + text+ '\"' +
                ", \"md5\":\"" + md5+ '\"' +
                ", \"wordCount\":" + wordCount +
                ", \"readability\":" + readability +
                ", \"multiwords\":" + multiwords +
                ", \"phrases\":" + phrases +
                '}';
    }
}
