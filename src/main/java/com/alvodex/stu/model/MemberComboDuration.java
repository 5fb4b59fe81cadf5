/*
 * Represents one duration choice for a combo: an id, a length in weeks, a per-week count, a
 * description, a category code string and two selection markers. Accessors read and write the
 * public fields directly, and toString lists every field.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class MemberComboDuration implements Serializable {
    /**
     * Stored separately from durationWeeks; a total is never computed here. For example,
     * durationWeeks 12 and perWeekCourseCount 2 stay as 12 and 2, and any product such as 24 must
     * be computed by the caller.
     */
    public int perWeekCourseCount;

    /**
     * Stored as given; nothing here checks it against MemberComboDetail.code or any other code.
     */
    public String productComboCategoryCode;

    /**
     * A String marker beside the boolean checked; both are stored as given, so they can disagree.
     */
    public String selected;

    public boolean checked;

    public String durationDescription;

    public int id;

    public int durationWeeks;

    public String getDurationDescription() {
        return durationDescription;
    }

    public int getDurationWeeks() {
        return durationWeeks;
    }

    public int getId() {
        return id;
    }

    public int getPerWeekCourseCount() {
        return perWeekCourseCount;
    }

    public String getProductComboCategoryCode() {
        return productComboCategoryCode;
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

    public void setDurationDescription(String durationDescription) {
        this.durationDescription = durationDescription;
    }

    public void setDurationWeeks(int durationWeeks) {
        this.durationWeeks = durationWeeks;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPerWeekCourseCount(int perWeekCourseCount) {
        this.perWeekCourseCount = perWeekCourseCount;
    }

    public void setProductComboCategoryCode(String productComboCategoryCode) {
        this.productComboCategoryCode = productComboCategoryCode;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Prints every field directly; a null description, category code or selected value prints
        // as "null".
        return "MemberComboDuration{" +
                "id=" + id +
                ", durationWeeks=" + durationWeeks +
                ", perWeekCourseCount=" + perWeekCourseCount +
                ", durationDescription='" + durationDescription + '\'' +
                ", productComboCategoryCode='" + productComboCategoryCode + '\'' +
                ", selected='" + selected + '\'' +
                ", checked=" + checked +
                '}';
    }
}
