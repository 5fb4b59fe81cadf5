/*
 * Holds one word entry: an English form, a definition, a Chinese form, a phonetic, an image and
 * two voice fields, exposed for Gson and serializable in Java.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Word2 implements Serializable {
    /**
     * 0x1L is 1 written in hex; changing it stops older serialized Word2 objects from being read
     * back.
     */
    public static final long serialVersionUID = 0x1L;

    /**
     * 主键
     */
    @Expose
    public Long _id;

    @Expose
    public String word;

    @Expose
    public String english;

    @Expose
    public String definition;

    @Expose
    public String chinese;

    @Expose
    public String phonetic;

    @Expose
    public String image;

    @Expose
    public String wordVoice;

    @Expose
    public String sentenceVoice;

    public Word2() {
        // empty
    }

    public String getWord() {
        return word;
    }

    /**
     * 主键
     */
    public Long get_id() {
        return _id;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    @Override
    public String toString() {
        // Only word is printed, so entries that differ only in _id or definition look identical in
        // logs, and a null word prints as the quoted text "null".
        return "{\"word\": \"" + word + '\"' + "}";
    }

    public Word2(Long id) {
        this._id = id;
    }

    public Word2(Long id, String word) {
        this._id = id;
        this.word = word;
    }

    /**
     * english through sentenceVoice have getters but no setters, so outside Gson they change only
     * by assigning the public fields.
     */
    public String getEnglish() {
        return english;
    }

    public String getDefinition() {
        return definition;
    }

    public String getChinese() {
        return chinese;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getImage() {
        return image;
    }

    public String getWordVoice() {
        return wordVoice;
    }

    public String getSentenceVoice() {
        return sentenceVoice;
    }

}
