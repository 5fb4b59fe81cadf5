/*
 * Wraps a network response: an integer return code, a message and a typed data payload.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 网络请求返回数据结构
 */
public class Result<T> implements Serializable {
    public int returnCode;
    public String returnMsg;
    public T data;


    public T getData() {
        return data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    /**
     * Success means exactly code 200; an unset Result has code 0 and a 404 both give false.
     */
    public boolean returnCodeIs200() {
        return getReturnCode() == 200;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    @Override
    public String toString() {
        // Puts data first and relies on its toString.
        return "data = " + data + ", returnCode = " + returnCode + ", returnMsg = " + returnMsg;
    }
}
