package app.model;

import java.io.Serializable;

public class CourseCache implements Serializable {
    public Long _id;
    public String courseID;
    public String cacheData;

    public CourseCache() {
    }

    public CourseCache(Long _id) {
        this._id = _id;
    }

    public CourseCache(Long _id, String courseID, String cacheData) {
        this._id = _id;
        this.courseID = courseID;
        this.cacheData = cacheData;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getCacheData() {
        return cacheData;
    }

    public void setCacheData(String cacheData) {
        this.cacheData = cacheData;
    }
}
