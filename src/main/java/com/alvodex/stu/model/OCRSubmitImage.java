/*
 * Tracks one page image through recognition: local and uploaded URLs, a page label, and three
 * flags for identification, submission success and request response.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Function: ocr 识别 图片上传类
 */

public class OCRSubmitImage implements Serializable {

    /**
     * The boolean accessors drop the is prefix, as in isIdentify() and setIdentify(). The flags
     * start false and are not coupled to one another.
     */
    public boolean isIdentify;
    public boolean submitSuccess;
    public boolean isRequest;      //识别请求是否已响应成功
    /**
     * The two URLs are independent; nothing here copies one into the other.
     */
    public String localUrl;
    public String ossUrl;
    public String paperPage;

    public String getPaperPage() {
        return paperPage;
    }

    public void setPaperPage(String paperPage) {
        this.paperPage = paperPage;
    }

    public boolean isIdentify() {
        return isIdentify;
    }

    public void setIdentify(boolean identify) {
        isIdentify = identify;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    public boolean isSubmitSuccess() {
        return submitSuccess;
    }

    public void setSubmitSuccess(boolean submitSuccess) {
        this.submitSuccess = submitSuccess;
    }
}
