package app.udid;

/**
 * 一条日志事件，timestamp 为秒
 */
public class LogEntry {
    public String key;
    public int timestamp;
}
