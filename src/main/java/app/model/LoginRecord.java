package app.model;

import java.io.Serializable;

public class LoginRecord implements Serializable {
    public Long _id;
    public Long id;
    public String username;
    public String password;

    public LoginRecord() {
    }

    public LoginRecord(Long _id) {
        this._id = _id;
    }

    public LoginRecord(Long _id, Long id, String username, String password) {
        this._id = _id;
        this.id = id;
        this.username = username;
        this.password = password;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
