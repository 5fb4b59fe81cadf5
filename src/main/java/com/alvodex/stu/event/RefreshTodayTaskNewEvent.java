package com.alvodex.stu.event;

public class RefreshTodayTaskNewEvent {
}
