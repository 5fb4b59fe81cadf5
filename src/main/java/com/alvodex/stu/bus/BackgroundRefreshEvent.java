package com.alvodex.stu.bus;

public class BackgroundRefreshEvent {
}
