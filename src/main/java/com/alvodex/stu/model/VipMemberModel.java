/*
 * Holds only a list of VipMemberCategorys. The getter returns the stored list itself, and the
 * setter stores the caller's list reference; the field is null until set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class VipMemberModel implements Serializable{

    public List<VipMemberCategorys> memberCategorys;

    public List<VipMemberCategorys> getMemberCategorys() {
        return memberCategorys;
    }

    public void setMemberCategorys(List<VipMemberCategorys> memberCategorys) {
        this.memberCategorys = memberCategorys;
    }

}
