/*
 * Records a link between a numeric user id and a school account string, with creation and update
 * times kept as unparsed strings.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class BindSchoolAccountData implements Serializable {

    public String createAt;
    public String school_account;
    /**
     * Declared as long, so it can hold ids beyond the int range; it reads as 0 until it is set.
     */
    public long user_id;
    public String updateAt;

    public String getCreateAt() {
        return createAt;
    }

    public String getSchool_account() {
        return school_account;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setSchool_account(String school_account) {
        this.school_account = school_account;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
