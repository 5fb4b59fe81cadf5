package app.model;

import java.io.Serializable;

public class NotificationSource implements Serializable {
    public Long _id;
    public String id;
    public String username;
    public String sourceName;
    public String type;
    public String nickname;

    public NotificationSource() {
    }

    public NotificationSource(Long _id) {
        this._id = _id;
    }

    public NotificationSource(Long _id, String id, String username, String sourceName, String type, String nickname) {
        this._id = _id;
        this.id = id;
        this.username = username;
        this.sourceName = sourceName;
        this.type = type;
        this.nickname = nickname;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
