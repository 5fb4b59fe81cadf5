package com.alvodex.stu.message;

public class FriendsAppEvent {
}
