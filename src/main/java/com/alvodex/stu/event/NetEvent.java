package com.alvodex.stu.event;

public class NetEvent {
    public boolean value;

    public NetEvent(boolean value) {
        this.value = value;
    }
}
