package com.alvodex.stu.event;

public class BackgroundImageEvent {
    public String image;

    public String getImage() {
        return image;
    }
}
