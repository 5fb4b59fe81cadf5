/*
 * Holds a signing result: the signed data plus a return code and a message, all exposed to Gson.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 支付宝签名结果
 */
public class AliSign implements Serializable {

    /**
     * sign的结果
     */
    @Expose
    public String data;
    @Expose
    public int returnCode;
    @Expose
    public String returnMsg;

    public String getData() {
        return data;
    }

    /**
     * The accessor is named retcode while the field is returnCode. Gson maps fields, so the JSON
     * key stays returnCode.
     */
    public int getRetcode() {
        return returnCode;
    }

    public String getRetmsg() {
        return returnMsg;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRetcode(int retcode) {
        this.returnCode = retcode;
    }

    public void setRetmsg(String retmsg) {
        this.returnMsg = retmsg;
    }

    @Override
    public String toString() {
        // Emits returnCode unquoted and returnMsg quoted, e.g. {"data":"x", "returnCode":0,
        // "returnMsg":"ok"}.
        return "{" +
                "\"data\":\"" + data + '\"' +
                ", \"returnCode\":" + returnCode +
                ", \"returnMsg\":" + '\"' + returnMsg + '\"' +
                '}';
    }
}
