package com.alvodex.stu.model;

import java.util.List;

public class LearningPictureDialog {
    private List<LearningPictureDialogList> list;
    private String background;

    public List<LearningPictureDialogList> getList() {
        return list;
    }

    public String getBackground() {
        return background;
    }
}
