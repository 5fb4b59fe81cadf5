/*
 * Describes a stage change: the previous and new stage strings, an upgrade type, two boolean flags
 * and an upgrade text. All are public fields with accessors, and the class is Serializable.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class UserStageUpgradeInfo implements Serializable {

    /**
     * last_stage and stage are stored as given. Nothing here compares them or derives upgrade_type
     * from them.
     */
    public String last_stage;
    public String stage;
    public String upgrade_type;
    /**
     * The getter names isIs_… follow the JavaBean rule of prefixing boolean properties with is,
     * applied to fields whose names already start with is_.
     */
    public boolean is_upgrade_study_abroad;
    public boolean is_open_online_course;
    public String upgrade_text;

    public String getLast_stage() {
        return last_stage;
    }

    public void setLast_stage(String last_stage) {
        this.last_stage = last_stage;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getUpgrade_type() {
        return upgrade_type;
    }

    public void setUpgrade_type(String upgrade_type) {
        this.upgrade_type = upgrade_type;
    }

    public boolean isIs_upgrade_study_abroad() {
        return is_upgrade_study_abroad;
    }

    public void setIs_upgrade_study_abroad(boolean is_upgrade_study_abroad) {
        this.is_upgrade_study_abroad = is_upgrade_study_abroad;
    }

    public boolean isIs_open_online_course() {
        return is_open_online_course;
    }

    public void setIs_open_online_course(boolean is_open_online_course) {
        this.is_open_online_course = is_open_online_course;
    }

    public String getUpgrade_text() {
        return upgrade_text;
    }

    public void setUpgrade_text(String upgrade_text) {
        this.upgrade_text = upgrade_text;
    }
}
