/*
 * Holds the recognition status of one paper: its id, an overall status string, the pages in error
 * and a per-image status list.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Function: identify status
 */

public class OCRPaperImgStatus implements Serializable {

    public String paperId;
    /**
     * Stored as a raw string; any comparison against particular status values happens in callers.
     */
    public String recognitionStatus;
    /**
     * Kept apart from list and not derived from its entries, so the two can disagree unless
     * whoever sets them keeps them aligned.
     */
    public List<String> errorPageList;
    public List<PaperImgStatus> list;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getRecognitionStatus() {
        return recognitionStatus;
    }

    public void setRecognitionStatus(String recognitionStatus) {
        this.recognitionStatus = recognitionStatus;
    }

    public List<String> getErrorPageList() {
        return errorPageList;
    }

    public void setErrorPageList(List<String> errorPageList) {
        this.errorPageList = errorPageList;
    }

    public List<PaperImgStatus> getList() {
        return list;
    }

    public void setList(List<PaperImgStatus> list) {
        this.list = list;
    }

}
