/*
 * Pairs a code and a name with a list of VipMemberComboDurations and a mutable isChecked flag, all
 * read and written directly through public fields or pass-through accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class VipMemberComboDetails implements Serializable {

    public String code;
    public String name;
    public List<VipMemberComboDurations> memberComboDurations;
    /**
     * The field and the method share the name isChecked, which Java allows. Bean-property readers
     * see a property named checked, which defaults to false.
     */
    public boolean isChecked;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<VipMemberComboDurations> getMemberComboDurations() {
        return memberComboDurations;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setMemberComboDurations(List<VipMemberComboDurations> memberComboDurations) {
        this.memberComboDurations = memberComboDurations;
    }
}
