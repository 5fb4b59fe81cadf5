/*
 * Holds the server, port and http_url_Android settings of a voice service as three plain strings.
 * Each can be read through its public field or its getter, and toString prints all three in quotes
 * for logging.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 语音服务配置
 */
public class CloudVoiceConfigServer implements Serializable {
    public String server; /*地址*/
    /**
     * Kept as a String, so no number or range check happens here. A caller that needs an integer
     * must parse it and handle a null or non-numeric value.
     */
    public String port; /*端口号*/
    public String http_url_Android;

    @Override
    public String toString() {
        return "CloudVoiceConfigServer{" +
                "server='" + server + '\'' +
                ", port='" + port + '\'' +
                ", http_url_Android='" + http_url_Android + '\'' +
                '}';
    }

    public String getHttp_url_Android() {
        return http_url_Android;
    }

    public String getPort() {
        return port;
    }

    public String getServer() {
        return server;
    }

    public void setHttp_url_Android(String http_url_Android) {
        this.http_url_Android = http_url_Android;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
