package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class LearningWord implements Serializable {
    private String english;
    private String word;
    private String definition;
    private String phonetic;
    private String wordVoice;
    private String sentenceVoice;
    private String chinese;
    private String checksum;
    private String image;
    private List<String> englishSegments;
    private String explain_audio;
    private String explain_text;
    private List<LearnOmnipotentIm> omnipotent_im;

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getWord() {
        return word;
    }

    public String getDefinition() {
        return definition;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getWordVoice() {
        return wordVoice;
    }

    public String getSentenceVoice() {
        return sentenceVoice;
    }

    public String getChinese() {
        return chinese;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getImage() {
        return image;
    }

    public List<String> getEnglishSegments() {
        return englishSegments;
    }

    public String getExplain_audio() {
        return explain_audio;
    }

    public String getExplain_text() {
        return explain_text;
    }

    public List<LearnOmnipotentIm> getOmnipotent_im() {
        return omnipotent_im;
    }
}
