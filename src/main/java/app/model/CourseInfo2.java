package app.model;

import java.io.Serializable;

public class CourseInfo2 implements Serializable {
    public Long _id;
    public String id;

    public CourseInfo2() {
    }

    public CourseInfo2(Long _id) {
        this._id = _id;
    }

    public CourseInfo2(Long _id, String id) {
        this._id = _id;
        this.id = id;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
