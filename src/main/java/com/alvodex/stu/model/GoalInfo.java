/*
 * Stores one student's step goal: a local _id, an id, the student id, the current step and the
 * goal step. Every field is a boxed Long, so each can be null. Each is marked @Expose for Gson,
 * which matters when Gson is built to skip fields lacking that annotation.
 */
package com.alvodex.stu.model;

import com.alvodex.stu.StudentApplication;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GoalInfo implements Serializable {
    /**
     * Fixes the serialization version. Changing it makes GoalInfo objects serialized before the
     * change fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    @Expose
    public Long _id;
    @Expose
    public Long id;
    @Expose
    public Long stuid;
    @Expose
    public Long current_step;
    @Expose
    public Long goal_step;

    /**
     * Only this no-argument constructor fills stuid, using StudentApplication.getStudentId().
     * GoalInfo(Long _id) does not call it, so stuid stays null there.
     */
    public GoalInfo() {
        stuid = StudentApplication.getStudentId();
    }
    public GoalInfo(Long _id) {
        this._id = _id;
    }
    public GoalInfo(Long _id, Long id, Long stuid, Long current_step, Long goal_step) {
        this._id = _id;
        this.id = id;
        this.stuid = stuid;
        this.current_step = current_step;
        // Every value is stored as passed, including null. Unboxing a null Long into a long later
        // throws NullPointerException.
        this.goal_step = goal_step;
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


    public Long getStuid() {
        return stuid;
    }

    public void setStuid(Long stuid) {
        this.stuid = stuid;
    }



    public Long getCurrent_step() {
        return current_step;
    }


    public void setCurrent_step(Long current_step) {
        this.current_step = current_step;
    }


    public Long getGoal_step() {
        return goal_step;
    }

    public void setGoal_step(Long goal_step) {
        this.goal_step = goal_step;
    }

    @Override
    public String toString() {
        // Emits a JSON-style object with id, stuid, current_step and goal_step, leaving out _id. A
        // null Long prints as the bare word null.
        return "{" +
                "\"id\":" + id +
                ", \"stuid\":" + stuid +
                ", \"current_step\":" + current_step +
                ", \"goal_step\":" + goal_step +
                '}';
    }
}
