/*
 * Wraps a list of VipMemberCategorys together with a memberCode String. It has the same list field
 * as VipMemberModel plus that code, and its accessors read and write the public fields directly.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class VipMemberBean implements Serializable{

    public List<VipMemberCategorys> memberCategorys;
    public String memberCode;


    public List<VipMemberCategorys> getMemberCategorys() {
        return memberCategorys;
    }

    public void setMemberCategorys(List<VipMemberCategorys> memberCategorys) {
        this.memberCategorys = memberCategorys;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
