package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 描述：上课保持在线 发送的对象
 */

public class PostOnline implements Serializable {

    /**
     * There are no accessors, so callers read and write these public fields directly.
     */
    public long student_id; //  学生id
    public boolean is_login; // 是否登录
    public String report_time; // 上报时间
}
