/*
 * Pairs an integer type with a video string. The accessors only read or assign them, and Gson or
 * Java serialization moves the pair as is.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LearningVideoExplain implements Serializable {
    /**
     * Primitive int, so a missing type reads as 0.
     */
    @Expose
    public int type;
    @Expose
    public String video;

    public int getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        return "{" +
                "\"type\":" + type +
                ", \"video\":"  + "\"" + video + "\""+
                '}';
    }
}
