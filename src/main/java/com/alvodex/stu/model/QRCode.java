/*
 * Pairs a QR code string with its source and prints both as JSON-like text in toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class QRCode implements Serializable {

    public String qrCode;
    public String source;

    public String getQrCode() {
        return qrCode;
    }

    public String getSource() {
        return source;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * A null field prints as the word null inside the quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "\"qrCode\":\"" + qrCode + "\"" +
                ", \"source\":\"" + source + "\"" +
                '}';
    }
}
