/*
 * Carries two display strings for a free membership, an expiry description and a duration text,
 * with plain accessors and a toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class MemberFreeInfo implements Serializable {
    public String expireDateDesc;

    public String durationText;


    public String getDurationText() {
        return durationText;
    }

    public String getExpireDateDesc() {
        return expireDateDesc;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setExpireDateDesc(String expireDateDesc) {
        this.expireDateDesc = expireDateDesc;
    }

    @Override
    public String toString() {
        // Prints durationText before expireDateDesc, in the reverse of their declaration order;
        // null values print as "null".
        return "MemberFreeInfo{" +
                "durationText='" + durationText + '\'' +
                ", expireDateDesc='" + expireDateDesc + '\'' +
                '}';
    }
}
