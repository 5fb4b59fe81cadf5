/*
 * Holds one display entry: a title, two text lines, an int type, a colour type string and a period
 * with its unit, both kept as text. Not Serializable. type defaults to 0 when unset, while the
 * strings default to null.
 */
package com.alvodex.stu.model;

public class MemberNewGroupBean {
    public String typeTitle;
    public String textLine1;
    /**
     * The only numeric field, so callers compare it with ==, whereas colorType and period need
     * equals; period is text, not a parsed number.
     */
    public int type;
    public String textLine2;
    public String colorType;
    public String period;
    public String periodUnit;

    public String getColorType() {
        return colorType;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public String getTextLine1() {
        return textLine1;
    }

    public String getTextLine2() {
        return textLine2;
    }

    public int getType() {
        return type;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setTextLine1(String textLine1) {
        this.textLine1 = textLine1;
    }

    public void setTextLine2(String textLine2) {
        this.textLine2 = textLine2;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }
}
