package com.alvodex.stu.messages;

public class BlurImageEvent {
    public String filePath;

    public BlurImageEvent(String filePath) {
        this.filePath = filePath;
    }
}
