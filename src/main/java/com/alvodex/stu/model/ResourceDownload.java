/*
 * Describes one resource download task: where to fetch it (url, baseUrl), where to save it, which
 * resource and table it belongs to, its status text and whether it succeeded. A ProgressListener
 * is carried along with the task's data. Fields are plain public state with matching getters and
 * setters.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.http.interfaces.ProgressListener;

import java.io.Serializable;

/**下载任务
 *
 */
public class ResourceDownload implements Serializable{

    /**
     * 资源Code
     */
    public String code;
    /**
     * 下载资源表
     */
    public String resourceTable;
    /**
     * 下载状态
     */
    public String status;

    /**
     * Kept apart from baseUrl; this class never joins the two.
     */
    public String url;
    /** 下载基础路径  */
    public String baseUrl;

    /**
     * 保存路径
     */
    public String saveDir;

    /**
     * 子资源的code
     */
    public String resourceCode;
    /**  是否下载成功*/
    public boolean success;
    /**  进度监听  */
    public ProgressListener listener;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCode() {
        return code;
    }

    public ProgressListener getListener() {
        return listener;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public String getResourceTable() {
        return resourceTable;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stays false until setSuccess(true) is called, since a boolean field defaults to false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Serializing a task requires the listener to be null or itself serializable, because the
     * field is not transient.
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public void setResourceTable(String resourceTable) {
        this.resourceTable = resourceTable;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Includes the listener through its own toString, and prints null for any unset field.
        return "ResourceDownload{" +
                "code='" + code + '\'' +
                ", resourceTable='" + resourceTable + '\'' +
                ", status='" + status + '\'' +
                ", url='" + url + '\'' +
                ", baseUrl='" + baseUrl + '\'' +
                ", saveDir='" + saveDir + '\'' +
                ", resourceCode='" + resourceCode + '\'' +
                ", success=" + success +
                ", listener=" + listener +
                '}';
    }
}
