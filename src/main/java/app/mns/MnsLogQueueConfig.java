package app.mns;

import android.util.Base64;

import org.apache.commons.lang3.StringEscapeUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.util.Md5Util;

/**
 * 日志队列配置: 由服务端"queue"配置下发的队列地址和名称
 */
public class MnsLogQueueConfig {
    private static String endpoint;
    private static String queueName;

    public static String getEndpoint() {
        return endpoint;
    }

    public static void setEndpoint(String value) {
        endpoint = value;
    }

    public static String getQueueName() {
        return queueName;
    }

    public static void setQueueName(String value) {
        queueName = value;
    }

    // The queue account's key pair is not in the sources; requests are signed with these values.
    private static final String ACCESS_KEY_ID = "";
    private static final String ACCESS_KEY_SECRET = "";
    private static final String VERSION = "2015-06-06";
    private static final String CONTENT_TYPE = "text/xml;charset=utf-8";

    public static String getAccessKeyId() {
        return ACCESS_KEY_ID;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getContentType() {
        return CONTENT_TYPE;
    }

    public static String gmtDate() {
        return ServerTime.gmtFormat().format(ServerTime.now());
    }

    public static String md5Upper(String body) {
        return Md5Util.md5Upper(body);
    }

    /** Wraps the text as the MessageBody of an MNS SendMessage request. */
    public static String buildMessageXml(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Message xmlns=\"http://mns.aliyuncs.com/doc/v1/\"><MessageBody>"
                + StringEscapeUtils.escapeXml10(body) + "</MessageBody></Message>";
    }

    /** Signature of a POST to queueName/messages, with the same Content-MD5, type and date as the headers. */
    public static String buildAuthorization(String body, String queueName) throws GeneralSecurityException {
        String stringToSign = "POST\n" + Md5Util.md5Base64(md5Upper(body).getBytes()) + "\n" + CONTENT_TYPE + "\n" + gmtDate() + "\n"
                + "x-mns-version:" + VERSION + "\n" + "/" + queueName + "/messages";
        return hmacSha1(ACCESS_KEY_SECRET, stringToSign);
    }

    public static String hmacSha1(String secret, String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
