// Stand-in for the Unisound oral-evaluation SDK's private-protocol Response: head (code, body length) and UTF-8 JSON body.
package com.unisound.edu.oraleval.sdk.sep15.privprotocol;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class Response {
    public int code;
    public int bodyLength;
    public boolean received;
    public String result;

    public void parseHead(byte[] head) {
        ByteBuffer buffer = ByteBuffer.wrap(head);
        code = buffer.getInt();
        bodyLength = buffer.getInt();
    }

    public void parseBody(byte[] body) {
        result = new String(body, StandardCharsets.UTF_8);
        received = true;
    }

    private String field(String name) {
        try {
            return new JSONObject(result).optString(name, null);
        } catch (Exception e) {
            return null;
        }
    }

    public String getUrl() {
        return parseUrl(field("url"));
    }

    public String getResultUrl() {
        return parseUrl(field("resultUrl"));
    }

    public static String parseUrl(String url) {
        return url == null ? null : url.trim();
    }
}
