/*
 * Records a single finished lesson by its id string next to the _id key, and prints just that
 * lesson as JSON-like text.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseFinished implements Serializable {
    public static final long serialVersionUID = 1L;

    @Expose
    public Long _id;
    /**
     * The explicit key "lesson" keeps the JSON name fixed even if the Java field is renamed.
     */
    @SerializedName("lesson")
    @Expose
    /**
     * 课程ID
     */
    public String lesson;

    public CourseFinished() {
    }

    public CourseFinished(Long _id) {
        this._id = _id;
    }

    public CourseFinished(Long _id, String lesson) {
        this._id = _id;
        this.lesson = lesson;
    }

    public String getLesson() {
        return this.lesson;
    }

    public Long get_id() {
        return this._id;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"lesson\": ");
        sb.append("\"" + lesson + "\"");
        sb.append("}");
        return sb.toString();
    }

}
