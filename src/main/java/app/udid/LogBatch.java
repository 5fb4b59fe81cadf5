package app.udid;

/**
 * 一批待上传的日志
 */
public class LogBatch {
    public final String[] logs;

    public LogBatch(String[] logs) {
        this.logs = logs;
    }
}
