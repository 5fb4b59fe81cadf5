/*
 * Pairs a word with a stem and an Integer level, as a value Gson and Java serialization can carry,
 * with plain getters and setters.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class WordStem implements Serializable {
    public static final long serialVersionUID = 0x1L;

    /**
     * 主键
     */
    @Expose
    public Long _id;

    @Expose
    public String word;

    /**
     * level is a boxed Integer, so it is null when the JSON lacks it, and using it as an int then
     * throws NullPointerException.
     */
    @Expose
    public Integer level;

    @Expose
    public String stem;

    public WordStem() {
        // empty
    }

    public Integer getLevel() {
        return level;
    }

    public String getStem() {
        return stem;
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

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    @Override
    public String toString() {
        // level is printed unquoted, so a null level shows as "level":null, while a null word or
        // stem shows as the quoted text "null".
        return "{\"word\": \"" + word + '\"' +
                ", \"level\":" + level +
                ", \"stem\": \"" + stem + '\"' +
                '}';
    }

    public WordStem(Long id) {
        this._id = id;
    }

    /**
     * All four values are copied as given, with no check that stem relates to word.
     */
    public WordStem(Long id, String word, Integer level, String stem) {
        this._id = id;
        this.word = word;
        this.level = level;
        this.stem = stem;
    }

}
