package app.model;

import java.io.Serializable;

public class NotificationTarget implements Serializable {
    public Long _id;
    public String targetName;
    public String type;
    public String nickname;

    public NotificationTarget() {
    }

    public NotificationTarget(Long _id) {
        this._id = _id;
    }

    public NotificationTarget(Long _id, String targetName, String type, String nickname) {
        this._id = _id;
        this.targetName = targetName;
        this.type = type;
        this.nickname = nickname;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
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
