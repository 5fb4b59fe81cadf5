package app.mns;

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
}
