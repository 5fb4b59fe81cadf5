/*
 * Describes the splash-screen ad: an update count, an update time and the image address. All three
 * are exposed to Gson and all are kept as text.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 启动页广告
 */
public class AdvertisementConfig implements Serializable{
    /**
     * The annotation sits before the doc comment but still applies to the field that follows.
     */
    @Expose
    /**
     * 更新次数
     * */
    public String update_count;
    @Expose
    /**
     * 更新时间
     * */
    public String update_time;

    /**
     * 广告对应的图片地址
     * */
    @Expose
    public String url;

    public String getUpdate_count() {
        return update_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUpdate_count(String update_count) {
        this.update_count = update_count;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints all three fields; update_count appears quoted because it is a String.
        return "AdvertisementConfig{" +
                "update_count='" + update_count + '\'' +
                ", update_time='" + update_time + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
