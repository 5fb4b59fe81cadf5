/*
 * Holds per-lesson statistics keyed by lessonId: the text fields listening, phrase, questions,
 * read, record and type, the numeric newWordCount and goldIncrement, and the _id key. Every field
 * carries @Expose, so Gson required to see that annotation maps each of them, and the type is also
 * Java-serializable. Accessors only read or assign, and toString renders everything except _id.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CourseStatistic implements Serializable {
    /**
     * Fixed version id; changing it makes streams serialized under the current value fail to
     * deserialize.
     */
    public static final long serialVersionUID = 1L;
    @Expose
    public Long _id;
    @Expose
    public String lessonId ;
    @Expose
    public String listening ;
    @Expose
    public String phrase ;
    @Expose
    public String questions ;
    @Expose
    public String read ;
    /**
     * newWordCount and goldIncrement are boxed Longs, so they are null rather than 0 when input
     * omits them; unboxing them for arithmetic then throws NullPointerException.
     */
    @Expose
    public Long newWordCount ;
    @Expose
    public Long goldIncrement ;
    @Expose
    public String record ;
    @Expose
    public String type ;

    public CourseStatistic() {
    }

    /**
     * Sets only _id, leaving all nine statistic fields null.
     */
    public CourseStatistic(Long _id) {
        this._id = _id;
    }

    /**
     * Assigns all ten fields in declaration order without validation. Seven of them are Strings,
     * so swapping two adjacent text arguments such as listening and phrase still compiles.
     */
    public CourseStatistic(Long _id, String lessonId, String listening, String phrase, String questions, String read, Long newWordCount, Long goldIncrement, String record, String type) {
        this._id = _id;
        this.lessonId = lessonId;
        this.listening = listening;
        this.phrase = phrase;
        this.questions = questions;
        this.read = read;
        this.newWordCount = newWordCount;
        this.goldIncrement = goldIncrement;
        this.record = record;
        this.type = type;
    }

    public Long getGoldIncrement() {
        return this.goldIncrement;
    }

    public String getLessonId() {
        return this.lessonId;
    }

    public String getListening() {
        return this.listening;
    }

    public Long getNewWordCount() {
        return this.newWordCount;
    }

    public String getPhrase() {
        return this.phrase;
    }

    public String getQuestions() {
        return this.questions;
    }

    public String getRead() {
        return this.read;
    }

    public String getRecord() {
        return this.record;
    }

    public String getType() {
        return this.type;
    }

    public Long get_id() {
        return this._id;
    }

    public void setGoldIncrement(Long goldIncrement) {
        this.goldIncrement = goldIncrement;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setListening(String listening) {
        this.listening = listening;
    }

    public void setNewWordCount(Long newWordCount) {
        this.newWordCount = newWordCount;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"lessonId\": ");
        sb.append("\"" + lessonId + "\"");
        sb.append(", ");
        sb.append("\"listening\": ");
        sb.append("\"" + listening + "\"");
        sb.append(", ");
        sb.append("\"phrase\": ");
        sb.append("\"" + phrase + "\"");
        sb.append(", ");
        sb.append("\"questions\": ");
        sb.append("\"" + questions + "\"");
        sb.append(", ");
        sb.append("\"read\": ");
        sb.append("\"" + read + "\"");
        sb.append(", ");
        sb.append("\"newWordCount\":");
        sb.append(newWordCount);
        sb.append(", ");
        sb.append("\"goldIncrement\":");
        sb.append(goldIncrement);
        sb.append(", ");
        sb.append("\"record\": ");
        sb.append("\"" + record + "\"");
        sb.append(", ");
        sb.append("\"type\": ");
        sb.append("\"" + type + "\"");
        sb.append("}");
        return sb.toString();
    }

}
