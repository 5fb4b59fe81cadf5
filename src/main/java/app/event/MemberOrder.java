/*
 * Serializable holder of one memberOrderCode string, null until set through the setter or the
 * public field.
 */
package app.event;

import java.io.Serializable;

public class MemberOrder implements Serializable {
    public String memberOrderCode;

    public String getMemberOrderCode() {
        return memberOrderCode;
    }

    public void setMemberOrderCode(String memberOrderCode) {
        this.memberOrderCode = memberOrderCode;
    }
}
