/*
 * Serializable holder of three account strings, mobile, user_name and xxx_app_name, each null
 * until written through its setter or public field.
 */
package app.event;

import java.io.Serializable;

public class LoginAccount implements Serializable {
    public String mobile;
    public String user_name;
    public String xxx_app_name;

    public String getMobile() {
        return mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getXxx_app_name() {
        return xxx_app_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setXxx_app_name(String xxx_app_name) {
        this.xxx_app_name = xxx_app_name;
    }

    /**
     * Builds a JSON-like string with each value wrapped in quotes; for mobile "123", user_name
     * "u1" and a null app name it yields {"mobile":"123", "user_name":"u1",
     * "xxx_app_name":"null"}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"mobile\":\"" + mobile +
                "\", \"user_name\":\"" + user_name +
                "\", \"xxx_app_name\":\"" + xxx_app_name + "\"" +
                '}';
    }
}
