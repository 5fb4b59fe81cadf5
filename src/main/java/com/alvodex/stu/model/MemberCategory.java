/*
 * Describes one membership category: identity fields, a description, a default cost with its unit
 * as text, and the list of MemberCombos it offers. Accessors read and write the public fields
 * directly. toString prints every field, including the nested combos.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberCategory implements Serializable {


    public int id;
    public String name;
    public String code;
    public String description;
    public String costUnit;
    /**
     * A double, so decimal amounts such as 0.1 are stored only approximately, and toString prints
     * them in Double.toString form, for example "99.9" or "1.0E7".
     */
    public double defaultCost;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
     */
    public ArrayList<MemberCombos> memberCombos;

    public String getCode() {
        return code;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public double getDefaultCost() {
        return defaultCost;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public ArrayList<MemberCombos> getMemberCombos() {
        return memberCombos;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public void setDefaultCost(double defaultCost) {
        this.defaultCost = defaultCost;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberCombos(ArrayList<MemberCombos> memberCombos) {
        this.memberCombos = memberCombos;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Appends memberCombos through the list's own toString, which calls MemberCombos.toString
        // on each element and nests their combos and details too, so the output grows with the
        // whole tree. Null fields print as "null".
        return "MemberCategory{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", description='" + description + '\'' +
                ", costUnit='" + costUnit + '\'' +
                ", defaultCost=" + defaultCost +
                ", memberCombos=" + memberCombos +
                '}';
    }
}
