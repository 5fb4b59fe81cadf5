/*
 * Serves as one selectable option for the pickerview library: text is the label the picker shows,
 * stored alongside a value string and a semester string.
 */
package com.alvodex.stu.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class BasePubModel implements Serializable, IPickerViewData {
    public String text;
    public String value;
    public String semester;
    @Override
    public String getPickerViewText() {
        return text;
    }

    public String getSemester() {
        return semester;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "BasePubModel{" +
                "text='" + text + '\'' +
                ", value='" + value + '\'' +
                ", semester='" + semester + '\'' +
                '}';
    }
}
