package com.alvodex.stu.model;

import java.io.Serializable;

//我的计划实体
public class MyPlanModel implements Serializable {
}
