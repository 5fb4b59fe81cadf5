/*
 * Holds one combo as a plain data record: its code, names, grade text, amount and validity text,
 * plus two lists, one of OrderComboContent entries and one of OrderSecContent entries. Every field
 * is public, and each getter or setter only reads or writes its field with no checks, so a null or
 * empty list passes through unchanged. Instances sit in OrderListItem.listData.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class OrderComboDetail implements Serializable {
    //课程名与价格
    public String combo_code;
    public String combo_name;
    public String combo_name_detail;
    public String grade_info;
    /**
     * Held as a long, while the field of the same name in OrderComboDetailNew is an int, so
     * copying a value from here to there needs a narrowing cast that drops any bits above the int
     * range.
     */
    public long originAmount;
    /**
     * Left null until set, so callers that iterate it must check for null themselves.
     */
    public List<OrderComboContent> combo_content;
    //附赠
    public List<OrderSecContent> combo_sec_content;
    public String combo_validity;
    public String short_name;

    public List<OrderSecContent> getCombo_sec_content() {
        return combo_sec_content;
    }

    public String getCombo_validity() {
        return combo_validity;
    }

    public String getGrade_info() {
        return grade_info;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setCombo_code(String combo_code) {

        this.combo_code = combo_code;
    }

    public String getCombo_code() {

        return combo_code;
    }

    public void setCombo_name(String combo_name) {

        this.combo_name = combo_name;
    }

    public String getCombo_name() {

        return combo_name;
    }

    public void setCombo_content(List<OrderComboContent> combo_content) {

        this.combo_content = combo_content;
    }

    public List<OrderComboContent> getCombo_content() {

        return combo_content;
    }

    public void setCombo_sec_content(List<OrderSecContent> combo_sec_content) {
        this.combo_sec_content = combo_sec_content;
    }

    public void setCombo_validity(String combo_validity) {
        this.combo_validity = combo_validity;
    }

    public void setGrade_info(String grade_info) {
        this.grade_info = grade_info;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public long getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(long originAmount) {
        this.originAmount = originAmount;
    }

    public String getCombo_name_detail() {
        return combo_name_detail;
    }

    public void setCombo_name_detail(String combo_name_detail) {
        this.combo_name_detail = combo_name_detail;
    }


}
