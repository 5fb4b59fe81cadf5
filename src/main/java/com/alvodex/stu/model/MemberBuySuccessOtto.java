/*
 * Wraps one MemberInfo reference, which stays null until set, in a Serializable holder.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class MemberBuySuccessOtto implements Serializable {

    public MemberInfo memberInfo;

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }
}
