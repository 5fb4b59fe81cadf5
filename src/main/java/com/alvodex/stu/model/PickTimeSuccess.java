package com.alvodex.stu.model;

public class PickTimeSuccess {
}
