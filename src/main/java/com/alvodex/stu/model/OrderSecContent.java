/*
 * Holds one entry of OrderComboDetail.combo_sec_content: a title and its count, both plain strings
 * with pass-through accessors, so the count must be parsed before any arithmetic.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class OrderSecContent implements Serializable {
    public String first_present_title;
    public String first_present_title_count;

    public String getFirst_present_title() {
        return first_present_title;
    }

    public String getFirst_present_title_count() {
        return first_present_title_count;
    }

    public void setFirst_present_title(String first_present_title) {
        this.first_present_title = first_present_title;
    }

    public void setFirst_present_title_count(String first_present_title_count) {
        this.first_present_title_count = first_present_title_count;
    }


}
