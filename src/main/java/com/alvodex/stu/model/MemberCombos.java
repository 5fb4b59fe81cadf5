/*
 * Describes one membership combo within a category: identity, period and ordering values, a tag,
 * and two nested lists, one of Combo items and one of MemberComboDetail options. Accessors read
 * and write the public fields directly without copying. toString prints every field, including
 * both nested lists.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberCombos implements Serializable {
    /**
     * Stored only; nothing in this class sorts combos by this value.
     */
    public int orders;
    /**
     * period is a bare number whose meaning depends on the periodUnit string; they are never
     * combined or checked together here.
     */
    public int period;
    public String code;
    public String description;
    public int id;
    /**
     * An int, the same type as MemberCategory.id; nothing here checks that it matches the category
     * whose memberCombos list holds this object.
     */
    public int memberCategoryId;
    public String periodUnit;
    public String memberComboTag;
    public String name;
    /**
     * Declared as List, so any List implementation can be set here, unlike memberComboDetails,
     * which must be an ArrayList.
     */
    public List<Combo> productCombos;
    /**
     * Concrete ArrayList type; the setter rejects other List implementations at compile time.
     */
    public ArrayList<MemberComboDetail> memberComboDetails;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getMemberCategoryId() {
        return memberCategoryId;
    }

    public ArrayList<MemberComboDetail> getMemberComboDetails() {
        return memberComboDetails;
    }

    public String getMemberComboTag() {
        return memberComboTag;
    }

    public String getName() {
        return name;
    }

    public int getOrders() {
        return orders;
    }

    public int getPeriod() {
        return period;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public List<Combo> getProductCombos() {
        return productCombos;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberCategoryId(int memberCategoryId) {
        this.memberCategoryId = memberCategoryId;
    }

    public void setMemberComboDetails(ArrayList<MemberComboDetail> memberComboDetails) {
        this.memberComboDetails = memberComboDetails;
    }

    public void setMemberComboTag(String memberComboTag) {
        this.memberComboTag = memberComboTag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setProductCombos(List<Combo> productCombos) {
        this.productCombos = productCombos;
    }

    @Override
    public String toString() {
        // Appends both nested lists through their toString, which expands every Combo and
        // MemberComboDetail in turn; null lists print as "null".
        return "MemberCombos{" +
                "id=" + id +
                ", memberCategoryId=" + memberCategoryId +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", description='" + description + '\'' +
                ", period=" + period +
                ", periodUnit='" + periodUnit + '\'' +
                ", orders=" + orders +
                ", memberComboTag='" + memberComboTag + '\'' +
                ", productCombos=" + productCombos +
                ", memberComboDetails=" + memberComboDetails +
                '}';
    }
}
