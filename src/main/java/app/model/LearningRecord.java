package app.model;

import java.io.Serializable;

public class LearningRecord implements Serializable {
    public Long _id;
    public String id;
    public String type;

    public LearningRecord() {
    }

    public LearningRecord(Long _id) {
        this._id = _id;
    }

    public LearningRecord(Long _id, String id, String type) {
        this._id = _id;
        this.id = id;
        this.type = type;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
