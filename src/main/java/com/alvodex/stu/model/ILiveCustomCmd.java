/*
 * Serializable pair of an integer action code and a free-text parameter, with plain accessors and
 * a toString for logging.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ILiveCustomCmd implements Serializable {
    public int userAction;
    public String actionParam;

    public String getActionParam() {
        return actionParam;
    }

    public int getUserAction() {
        return userAction;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    public void setUserAction(int userAction) {
        this.userAction = userAction;
    }

    /**
     * Puts userAction in single quotes even though it is an int, so the output reads
     * userAction='3'; a null actionParam prints as 'null'.
     */
    @Override
    public String toString() {
        return "ILiveCustomCmd{" +
                "userAction='" + userAction + '\'' +
                ", actionParam='" + actionParam + '\'' +
                '}';
    }
}
