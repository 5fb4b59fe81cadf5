package com.alvodex.stu.model;

import java.io.Serializable;

public class OcrCameraPreItem implements Serializable {
    private String filePath;
    private String index;
    private int status;
    private boolean error;
    private int type;

    public OcrCameraPreItem() {
    }

    public OcrCameraPreItem(int status, String index, String filePath, boolean error) {
        this.status = status;
        this.filePath = filePath;
        this.index = index;
        this.error = error;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean getError() {
        return error;
    }
}
