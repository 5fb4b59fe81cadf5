/*
 * Represents one selectable combo option with a code, a name, a checked flag, a selected string
 * and its list of duration choices. The code and name getters turn null into "", while the other
 * getters return fields as stored.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberComboDetail implements Serializable {
    public String code;

    /**
     * checked and selected are stored independently; nothing here derives one from the other or
     * keeps them in sync.
     */
    public boolean checked;

    public String name;

    public String selected;

    public ArrayList<MemberComboDuration> memberComboDurations;

    public String getCode() {
        // Returns "" for a null code, so callers cannot tell an unset code from an empty one
        // through this getter.
        return code == null ? "" : code;
    }

    public ArrayList<MemberComboDuration> getMemberComboDurations() {
        return memberComboDurations;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMemberComboDurations(ArrayList<MemberComboDuration> memberComboDurations) {
        this.memberComboDurations = memberComboDurations;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Reads the raw fields rather than the getters, so a null code or name prints as "null"
        // here even though getCode and getName return "".
        return "MemberComboDetail{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", selected='" + selected + '\'' +
                ", checked=" + checked +
                ", memberComboDurations=" + memberComboDurations +
                '}';
    }
}
