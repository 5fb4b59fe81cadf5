/*
 * Holds one course purchase record as plain public fields with matching accessors: a record key, a
 * gold amount, a message, a skipped-lesson count and a course id. Fields marked @Expose are mapped
 * by Gson when it is built with excludeFieldsWithoutExposeAnnotation, and the class is also
 * Java-serializable. toString writes every field except _id as JSON-like text.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CourseBuy implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable after compatible field changes; changing it
     * makes earlier streams fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    @Expose
    public Long _id;
    @Expose
    public String id;
    /**
     * 金币数量
     */
    @Expose
    public Long gold;
    /**
     * MSG
     */
    @Expose
    public String msg;
    /**
     * 跳过的课数量
     */
    @Expose
    public String skipped_count;
    /**
     * 课程id
     */
    @Expose
    public String courseid;

    /**
     * Gson uses a no-arg constructor when one exists, so all fields start null until the JSON
     * supplies them.
     */
    public CourseBuy() {
    }

    public CourseBuy(Long _id) {
        this._id = _id;
    }

    /**
     * Assigns every field directly without checks, so any argument may be null.
     */
    public CourseBuy(Long _id, String id, Long gold, String msg, String skipped_count, String courseid) {
        this._id = _id;
        this.id = id;
        this.gold = gold;
        this.msg = msg;
        this.skipped_count = skipped_count;
        this.courseid = courseid;
    }

    public String getCourseid() {
        return this.courseid;
    }

    public Long getGold() {
        return this.gold;
    }

    public String getId() {
        return this.id;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getSkipped_count() {
        return this.skipped_count;
    }

    public Long get_id() {
        return this._id;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public void setGold(Long gold) {
        this.gold = gold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSkipped_count(String skipped_count) {
        this.skipped_count = skipped_count;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"id\": ");
        sb.append("\"" + id + "\"");
        sb.append(", ");
        sb.append("\"gold\":");
        sb.append(gold);
        sb.append(", ");
        sb.append("\"msg\": ");
        sb.append("\"" + msg + "\"");
        sb.append(", ");
        sb.append("\"skipped_count\": ");
        sb.append("\"" + skipped_count + "\"");
        sb.append(", ");
        sb.append("\"courseid\": ");
        sb.append("\"" + courseid + "\"");
        sb.append("}");
        return sb.toString();
    }

}
