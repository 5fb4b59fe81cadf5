package app.model;

import java.io.Serializable;

public class CacheStatisticDaoGen implements Serializable {
    public Long _id;
    public String uuid;
    public String courseid;
    public String type;
    public String status;
    public String info;

    public CacheStatisticDaoGen() {
    }

    public CacheStatisticDaoGen(Long _id) {
        this._id = _id;
    }

    public CacheStatisticDaoGen(Long _id, String uuid, String courseid, String type, String status, String info) {
        this._id = _id;
        this.uuid = uuid;
        this.courseid = courseid;
        this.type = type;
        this.status = status;
        this.info = info;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
