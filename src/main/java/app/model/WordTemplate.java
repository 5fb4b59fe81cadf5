/*
 * Holds a word with a template string, a count and a level. The JSON keys word, template and count
 * map onto the Java fields text, templet and time. Getters, setters, constructors and toString all
 * use the Java names, so the JSON keys appear only in the annotations.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WordTemplate implements Serializable {
    public static final long serialVersionUID = 0x1L;

    /**
     * 主键
     */
    @Expose
    public Long _id;

    /**
     * Gson reads and writes this field under the key "word", not "text".
     */
    @Expose
    @SerializedName("word")
    public String text;

    @Expose
    @SerializedName("template")
    public String templet;

    /**
     * The number Gson reads from the JSON key "count" is stored here and returned by getTime.
     */
    @Expose
    @SerializedName("count")
    public Integer time;

    @Expose
    public Integer level;

    public WordTemplate() {
        // empty
    }

    public Integer getLevel() {
        return level;
    }

    public String getTemplet() {
        return templet;
    }

    public String getText() {
        return text;
    }

    public Integer getTime() {
        return time;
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

    public void setTemplet(String templet) {
        this.templet = templet;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    @Override
    public String toString() {
        // Labels are the Java names, so the output shows "text", "templet" and "time" where the
        // JSON had "word", "template" and "count"; a null time or level prints as bare null.
        return "{\"text\": \"" + text + '\"' +
                ", \"templet\": \"" + templet + '\"' +
                ", \"time\":" + time +
                ", \"level\":" + level +
                '}';
    }

    public WordTemplate(Long id) {
        this._id = id;
    }

    /**
     * time and level are neighbouring Integer parameters, so swapping them still compiles but
     * stores each value in the other field.
     */
    public WordTemplate(Long id, String text, String templet, Integer time, Integer level) {
        this._id = id;
        this.text = text;
        this.templet = templet;
        this.time = time;
        this.level = level;
    }

}
