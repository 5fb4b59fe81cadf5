/*
 * Tracks one page image through upload and recognition: a local path, the uploaded URL, two page
 * labels and six boolean flags. All flags start false and change only through the setters or
 * direct field writes. The class does not tie the flags together, so callers must keep them
 * consistent.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * Function: 试卷智能批改 图片上传类
 */

public class OCRAiSubmitImage implements Serializable {

    /**
     * For the fields prefixed with "is", the accessors drop the prefix, as in isService() and
     * setService(), so the getter has the same name as the field.
     */
    public boolean isService;  //ocr识别分页上传时，请求oss连接是否成功
    /**
     * Not kept opposite to noIdentify: both can be true, or both false, at the same time.
     */
    public boolean isIdentify;
    public boolean isServiceComplete;  //AI批改服务 是否成功上传至 oss
    public boolean isRequest;      //识别请求是否已响应成功
    public boolean noIdentify;
    public boolean submitSuccess;
    /**
     * localUrl and ossUrl are separate, and setting one never updates the other.
     */
    public String localUrl;
    public String ossUrl;
    /**
     * paperPage and servicePage are independent strings; neither is derived from the other.
     */
    public String paperPage;
    public String servicePage;

    public boolean isServiceComplete() {
        return isServiceComplete;
    }

    public String getServicePage() {
        return servicePage;
    }

    public void setServicePage(String servicePage) {
        this.servicePage = servicePage;
    }

    public void setServiceComplete(boolean serviceComplete) {
        isServiceComplete = serviceComplete;
    }

    public boolean isService() {
        return isService;
    }

    public void setService(boolean service) {
        isService = service;
    }

    public String getPaperPage() {
        return paperPage;
    }

    public void setPaperPage(String paperPage) {
        this.paperPage = paperPage;
    }

    public boolean isNoIdentify() {
        return noIdentify;
    }

    public void setNoIdentify(boolean noIdentify) {
        this.noIdentify = noIdentify;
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
