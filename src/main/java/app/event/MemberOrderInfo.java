/*
 * Holds the code as a plain public string with no validation. It starts null until
 * setMemberOrderCode assigns it.
 */
package app.event;

import java.io.Serializable;

/**
 * 存储会员的MemberOrderCode
 */
public class MemberOrderInfo implements Serializable {
    public String memberOrderCode;

    public String getMemberOrderCode() {
        return memberOrderCode;
    }

    public void setMemberOrderCode(String memberOrderCode) {
        this.memberOrderCode = memberOrderCode;
    }
}
