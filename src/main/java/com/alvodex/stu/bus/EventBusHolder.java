package com.alvodex.stu.bus;

import cn.selvonia.commons.OttoManager;

import com.squareup.otto.Bus;

public class EventBusHolder {

    public static Bus getInstance() {
        return OttoManager.getInstance();
    }

    public static Bus getBus() {
        return OttoManager.getInstance();
    }
}
