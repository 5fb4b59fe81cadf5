package com.alvodex.stu.model;

import com.bigkoo.pickerview.model.IPickerViewData;

public class BasePreferenceModel implements IPickerViewData {
    private String value;
    private String text;

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
