/*
 * Describes one payment platform entry. It holds a numeric id, channel, type, priority and state,
 * plus a channel name, request URL, version and creation and update times as strings. Every field
 * is @Expose, so Gson maps all ten even when it skips unexposed fields, and toString prints all
 * ten as a JSON-like object.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PayPlatformsData implements Serializable{

    @Expose
    public String createTime;
    /**
     * The int fields read as 0 when the JSON omits them, so 0 cannot be told apart from a missing
     * value.
     */
    @Expose
    public int id;
    @Expose
    public int payChannel;
    @Expose
    public String payChannelName;
    @Expose
    public String payRequestUrl;
    @Expose
    public int payType;
    /**
     * Priority is only stored; this class does no ordering by it.
     */
    @Expose
    public int priority;
    @Expose
    public int state;
    @Expose
    public String updateTime;
    @Expose
    public String version;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    public String getPayRequestUrl() {
        return payRequestUrl;
    }

    public int getPayType() {
        return payType;
    }

    public int getPriority() {
        return priority;
    }

    public int getState() {
        return state;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

    public void setPayRequestUrl(String payRequestUrl) {
        this.payRequestUrl = payRequestUrl;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Numbers are written bare and strings in quotes. For example, id 3 with a null version gives
     * {"id":3, ... "version":"null", ...}. String values are not escaped.
     */
    @Override
    public String toString() {
        return "{" +
                "\"id\":" + id +
                ", \"createTime\":\"" + createTime + '\"' +
                ", \"updateTime\":\"" + updateTime + '\"' +
                ", \"payChannel\":" + payChannel +
                ", \"payChannelName\":\"" + payChannelName + '\"' +
                ", \"state\":" + state +
                ", \"payRequestUrl\":\"" + payRequestUrl + '\"' +
                ", \"version\":\"" + version + '\"' +
                ", \"payType\":" + payType +
                ", \"priority\":" + priority +
                '}';
    }
}
