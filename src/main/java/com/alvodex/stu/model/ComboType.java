/*
 * Describes one combo type with a code, a display name, a remark and an enable flag, each a plain
 * string. Its accessors return the values unchanged, so nulls pass through. toString quotes all
 * four values, so a null prints as "null" between quotes.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ComboType implements Serializable{
    public String typeCode;
    public String typeName;

    public String getFlagEnable() {
        return this.flagEnable;
    }

    public void setFlagEnable(String flagEnable) {
        this.flagEnable = flagEnable;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeRemark() {
        return this.typeRemark;
    }

    public void setTypeRemark(String typeRemark) {
        this.typeRemark = typeRemark;
    }

    public String typeRemark;
    /**
     * Stored as text, so any value is kept exactly as given; Combo carries a field with the same
     * name and type.
     */
    public String flagEnable;

    @Override
    public String toString() {
        return "{" +
                "\"typeCode\":\"" + typeCode + "\"" +
                ", \"typeName\":\"" + typeName + "\"" +
                ", \"typeRemark\":\"" + typeRemark + "\"" +
                ", \"flagEnable\":\"" + flagEnable + "\"" +
                '}';
    }
}
