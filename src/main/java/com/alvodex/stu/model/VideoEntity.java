/*
 * A bare Serializable record of a video's title, duration, size, ID and file path, with public
 * fields and no accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class VideoEntity implements Serializable {
    public String title;
    public int duration;
    public int size;
    public int ID;
    public String filePath;
}
