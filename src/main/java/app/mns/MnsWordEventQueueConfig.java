package app.mns;

import org.apache.commons.lang3.StringEscapeUtils;

import java.security.GeneralSecurityException;

import app.util.Md5Util;

/**
 * 单词事件队列配置: 事件队列和日志队列的地址和名称
 */
public class MnsWordEventQueueConfig {
    private static String endpoint;
    private static String queueName;
    private static String apiEndpoint;
    private static String logQueueName;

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

    public static String getApiEndpoint() {
        return apiEndpoint;
    }

    public static void setApiEndpoint(String value) {
        apiEndpoint = value;
    }

    public static String getLogQueueName() {
        return logQueueName;
    }

    public static void setLogQueueName(String value) {
        logQueueName = value;
    }

    // The MQS account's key pair is not in the sources; requests are signed with these values.
    private static final String ACCESS_KEY_ID = "";
    private static final String ACCESS_KEY_SECRET = "";
    private static final String CONTENT_TYPE = "text/xml;charset=utf-8";

    public static String getAccessKeyId() {
        return ACCESS_KEY_ID;
    }

    public static String getContentType() {
        return CONTENT_TYPE;
    }

    public static String gmtDate() {
        return MnsLogQueueConfig.gmtDate();
    }

    public static String md5Upper(String body) {
        return Md5Util.md5Upper(body);
    }

    /** Wraps the text as the MessageBody of an MQS SendMessage request. */
    public static String buildMessageXml(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Message xmlns=\"http://mqs.aliyuncs.com/doc/v1/\"><MessageBody>"
                + StringEscapeUtils.escapeXml10(body) + "</MessageBody></Message>";
    }

    /** Signature of a POST to queueName/messages, with the same Content-MD5, type and date as the headers. */
    public static String buildAuthorization(String body, String queueName) throws GeneralSecurityException {
        String stringToSign = "POST\n" + md5Upper(body) + "\n" + CONTENT_TYPE + "\n" + gmtDate() + "\n"
                + "/" + queueName + "/messages";
        return MnsLogQueueConfig.hmacSha1(ACCESS_KEY_SECRET, stringToSign);
    }
}
