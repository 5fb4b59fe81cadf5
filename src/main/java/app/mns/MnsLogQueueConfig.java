package app.mns;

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
}
