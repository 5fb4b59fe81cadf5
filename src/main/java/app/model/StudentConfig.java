package app.model;

import java.io.Serializable;

public class StudentConfig implements Serializable {
    public Long _id;
    public String key;
    public String type;
    public String value;

    public StudentConfig() {
    }

    public StudentConfig(Long _id) {
        this._id = _id;
    }

    public StudentConfig(Long _id, String key, String type, String value) {
        this._id = _id;
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
