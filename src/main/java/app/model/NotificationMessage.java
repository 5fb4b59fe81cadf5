package app.model;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public Long _id;
    public String key;
    public String type;
    public String createDay;

    public NotificationMessage() {
    }

    public NotificationMessage(Long _id) {
        this._id = _id;
    }

    public NotificationMessage(Long _id, String key, String type, String createDay) {
        this._id = _id;
        this.key = key;
        this.type = type;
        this.createDay = createDay;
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

    public String getCreateDay() {
        return createDay;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }

    public transient NotificationSource source;

    public NotificationSource getSource() {
        return source;
    }
}
