package com.alvodex.stu.model;

import java.util.List;

public class SubmitOssUrlToService {
    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
