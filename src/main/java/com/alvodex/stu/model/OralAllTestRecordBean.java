package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OralAllTestRecordBean implements Serializable {
    private String lesson_id;
    private List<OralTestRecordBean> cr_list;

    public OralAllTestRecordBean() {
    }

    public OralAllTestRecordBean(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public List<OralTestRecordBean> getCr_list() {
        return cr_list;
    }

    public void setCr_list(List<OralTestRecordBean> cr_list) {
        this.cr_list = cr_list;
    }

    public void setCr_list(OralTestRecordBean record) {
        if (cr_list == null) cr_list = new ArrayList<>();
        cr_list.add(record);
    }
}
