/*
 * Pairs an entry id with a lastModified number next to the _id key; both fields are @Expose for
 * Gson and are written by toString as JSON-like text.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CourseUpdate implements Serializable {
    public static final long serialVersionUID = 1L;

    @Expose
    public Long _id;
    @Expose
    /**
     * ID
     */
    public String id;
    /**
     * A boxed Long with no unit handling here; it is stored and printed exactly as given and may
     * be null.
     */
    @Expose
    /**
     * 变更时间
     */
    public Long lastModified;

    public CourseUpdate() {
    }

    public CourseUpdate(Long _id) {
        this._id = _id;
    }

    public CourseUpdate(Long _id, String id, Long lastModified) {
        this._id = _id;
        this.id = id;
        this.lastModified = lastModified;
    }

    public String getId() {
        return this.id;
    }

    public Long getLastModified() {
        return this.lastModified;
    }

    public Long get_id() {
        return this._id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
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
        sb.append("\"lastModified\":");
        sb.append(lastModified);
        sb.append("}");
        return sb.toString();
    }

}
