package com.alvodex.stu.event;

public class FinishAddAddressEvent {
}
