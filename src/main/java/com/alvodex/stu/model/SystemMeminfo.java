/*
 * Holds a free-memory and a total-memory figure as two plain long values with accessors. The class
 * neither computes nor checks that free stays within total.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * <p>Title: 系统内存</p>
 * <p>Description: 系统内存信息</p>
 */
public class SystemMeminfo implements Serializable {
    /**
     * 可用内存
     */
    public long memFree;
    /**
     * 总内存
     */
    public long memTotal;

    public long getMemFree() {
        return memFree;
    }

    public long getMemTotal() {
        return memTotal;
    }

    public void setMemFree(long memFree) {
        this.memFree = memFree;
    }

    public void setMemTotal(long memTotal) {
        this.memTotal = memTotal;
    }
}
