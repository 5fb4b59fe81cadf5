/*
 * Holds one word entry for display: image and image_content, word and definition, word and
 * sentence audio strings, english and chinese strings, and an englishSegment list. Every field is
 * public with a matching getter and setter, and toString prints all nine of them.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Info:幼儿园 本节单词
 */
public class KindergartenWord implements Serializable {

    public String image;
    /**
     * Field naming mixes camelCase such as sentenceVoice and wordVoice with snake_case such as
     * image_content, and each getter and setter follows its field exactly as written.
     */
    public String sentenceVoice;
    public String image_content;
    public String word;
    public String definition;
    public String wordVoice;
    public String english;
    public String chinese;
    /**
     * Holds pieces of the english text; nothing here checks that joining them gives back english,
     * and the list stays null until set.
     */
    public List<String> englishSegment;

    public String getChinese() {
        return chinese;
    }

    public String getDefinition() {
        return definition;
    }

    public String getEnglish() {
        return english;
    }

    public List<String> getEnglishSegment() {
        return englishSegment;
    }

    public String getImage() {
        return image;
    }

    public String getImage_content() {
        return image_content;
    }

    public String getSentenceVoice() {
        return sentenceVoice;
    }

    public String getWord() {
        return word;
    }

    public String getWordVoice() {
        return wordVoice;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public void setEnglishSegment(List<String> englishSegment) {
        this.englishSegment = englishSegment;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_content(String image_content) {
        this.image_content = image_content;
    }

    public void setSentenceVoice(String sentenceVoice) {
        this.sentenceVoice = sentenceVoice;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordVoice(String wordVoice) {
        this.wordVoice = wordVoice;
    }

    @Override
    public String toString() {
        // Strings print in single quotes and englishSegment through the list's own toString, e.g.
        // ["a", "cat"] shows as [a, cat].
        return "KindergartenWord{" +
                "image='" + image + '\'' +
                ", sentenceVoice='" + sentenceVoice + '\'' +
                ", image_content='" + image_content + '\'' +
                ", word='" + word + '\'' +
                ", definition='" + definition + '\'' +
                ", wordVoice='" + wordVoice + '\'' +
                ", english='" + english + '\'' +
                ", chinese='" + chinese + '\'' +
                ", englishSegment=" + englishSegment +
                '}';
    }
}
