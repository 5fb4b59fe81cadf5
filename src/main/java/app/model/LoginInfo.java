package app.model;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    public Long _id;
    public Long id;
    public String token;
    public String type;
    public String msg;
    public Boolean notExist;

    public LoginInfo() {
    }

    public LoginInfo(Long _id) {
        this._id = _id;
    }

    public LoginInfo(Long _id, Long id, String token, String type, String msg, Boolean notExist) {
        this._id = _id;
        this.id = id;
        this.token = token;
        this.type = type;
        this.msg = msg;
        this.notExist = notExist;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getNotExist() {
        return notExist;
    }

    public void setNotExist(Boolean notExist) {
        this.notExist = notExist;
    }

    public boolean login() {
        return token != null && token.length() > 0;
    }

    public boolean isNotExist() {
        return notExist != null && notExist;
    }
}
