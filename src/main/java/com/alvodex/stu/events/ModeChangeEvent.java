package com.alvodex.stu.events;

public class ModeChangeEvent {
    public String mode;

    public String getMode() {
        return mode;
    }
}
