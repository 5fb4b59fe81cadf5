package com.alvodex.stu.event;

import common.student.app.event.NetworkChangeEvent;

public class NetEvent extends NetworkChangeEvent {
    public boolean value;

    public NetEvent(boolean value) {
        this.value = value;
        this.connected = value;
    }
}
