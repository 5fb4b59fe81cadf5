/*
 * Wraps a list of OrderData entries read from the JSON key content.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrdersView implements Serializable{

    @Expose
    @SerializedName("content")
    public List<OrderData> content;

    public List<OrderData> getContent() {
        return content;
    }

    public void setContent(List<OrderData> content) {
        this.content = content;
    }

    /**
     * Appends the list's own toString, so a null list prints as {"content":null}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"content\":" + content + '}';
    }

}
