/*
 * Describes one vocabulary entry with its text, phonetic, media strings, English and Chinese texts
 * and type codes. Nine fields carry Gson's @Expose and six do not. With a Gson instance built to
 * honour only exposed fields, only those nine are read from or written to JSON, and the rest keep
 * their defaults. Plain Java serialization still includes all fields.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Arrays;

public class WordBean implements Serializable {
    //type代表单词类型 subtype代表子类型（int值）
    @Expose
    public Integer type;
    @Expose
    public String image;
    @Expose
    public String word;
    @Expose
    public String phonetic;
    @Expose
    public String wordVoice;
    @Expose
    public String sentenceVoice;
    @Expose
    public String english;
    @Expose
    public String chinese;
    @Expose
    public String definition;

    public int subtype;
    public String checksum;
    public String code;
    public String voice;
    public String explanation;
    /**
     * englishSegments is an array, so toString prints its elements through Arrays.toString rather
     * than an identity hash. A null array prints as null.
     */
    public String[] englishSegments;

    public String[] getEnglishSegments() {
        return englishSegments;
    }

    public void setEnglishSegments(String[] englishSegments) {
        this.englishSegments = englishSegments;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getPhonetic() {

        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public String getSentenceVoice() {
        return sentenceVoice;
    }

    public void setSentenceVoice(String sentenceVoice) {
        this.sentenceVoice = sentenceVoice;
    }

    public String getWordVoice() {
        return wordVoice;
    }

    public void setWordVoice(String wordVoice) {
        this.wordVoice = wordVoice;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * getSubType/setSubType and getSubtype/setSubtype are two accessor pairs over the same subtype
     * field, so a write through either pair is seen by both.
     */
    public int getSubType() {
        return subtype;
    }

    public void setSubType(int subType) {
        this.subtype = subType;
    }

    /**
     * type is a boxed Integer that may be null, while getType returns int. Auto-unboxing therefore
     * throws NullPointerException if getType is called before type is set; read the field directly
     * to test for null.
     */
    public int getType() {
        return type;
    }

    /**
     * setType takes an int, which is boxed on assignment, so this setter can never put null back
     * into type.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }


    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    @Override
    public String toString() {
        return "WordBean{" +
                "type=" + type +
                ", image='" + image + '\'' +
                ", word='" + word + '\'' +
                ", phonetic='" + phonetic + '\'' +
                ", wordVoice='" + wordVoice + '\'' +
                ", sentenceVoice='" + sentenceVoice + '\'' +
                ", english='" + english + '\'' +
                ", chinese='" + chinese + '\'' +
                ", definition='" + definition + '\'' +
                ", subtype=" + subtype +
                ", checksum='" + checksum + '\'' +
                ", code='" + code + '\'' +
                ", voice='" + voice + '\'' +
                ", explanation='" + explanation + '\'' +
                ", englishSegments=" + Arrays.toString(englishSegments) +
                '}';
    }
}
