/*
 * Orders LogEntry objects by ascending timestamp: the difference of the two timestamps is
 * returned, so the earlier entry sorts first.
 */
package app.udid;

import java.util.Comparator;

/**
 * 日志实体更新比较时间
 *
 */
public class LogTimestampComparator implements Comparator<LogEntry> {
    public final LogQueue queue;

    public LogTimestampComparator(final LogQueue queue) {
        this.queue = queue;
    }

    @Override
    public int compare(final LogEntry log1, final LogEntry log2) {
        return log1.timestamp - log2.timestamp;
    }
}
