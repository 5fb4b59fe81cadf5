package com.alvodex.stu.utils.config;

public enum MediaType {
    NONE, AUDIO, VIDEO
}
