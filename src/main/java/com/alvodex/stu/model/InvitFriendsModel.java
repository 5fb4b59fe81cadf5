/*
 * Holds an activity's name, id and URL plus an on/off flag, as public fields with matching getters
 * and setters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class InvitFriendsModel implements Serializable {

    public String activity_name;
    public String activity_id;
    public String activity_url;
    /**
     * Defaults to false, so an unset flag reads as off; the getter keeps the field name as
     * written, giving isIs_activity_on.
     */
    public boolean is_activity_on;

    public String getActivity_name() {
        return activity_name;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public boolean isIs_activity_on() {
        return is_activity_on;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public void setIs_activity_on(boolean is_activity_on) {
        this.is_activity_on = is_activity_on;
    }
}
