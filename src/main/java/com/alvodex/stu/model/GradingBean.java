/*
 * One difficulty option for a picker: a numeric value, its text and a description.
 */
package com.alvodex.stu.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class GradingBean implements Serializable, IPickerViewData {
    public String des;  //开始难度测试
    public String text;     //难度
    public Integer value;    //难度值

    public void setDes(String des) {
        this.des = des;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(Integer value) {
        this.value = value;
    }


    public String getDes() {
        return des;
    }

    public String getText() {
        return text;
    }

    public Integer getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        // The picker label is text followed directly by des, with no separator. For example, text
        // "L2" and des "Start" give "L2Start". A null part appears as the word null.
        return text+des;
    }
}
