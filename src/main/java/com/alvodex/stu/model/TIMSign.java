/*
 * Carries an error message, a signature string and two long time values as independent public
 * fields with plain accessors. Nothing here relates expireTime to initTime or requires errMessage
 * and urlSig to exclude each other.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class TIMSign implements Serializable {
    public String errMessage;
    public long expireTime;
    public long initTime;
    public String urlSig;

    public String getErrMessage() {
        return errMessage;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getInitTime() {
        return initTime;
    }

    public String getUrlSig() {
        return urlSig;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setInitTime(long initTime) {
        this.initTime = initTime;
    }

    public void setUrlSig(String urlSig) {
        this.urlSig = urlSig;
    }
}
