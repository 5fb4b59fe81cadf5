/*
 * Holds one mutable long timestamp, zero until set.
 */
package app.event;

public class TimestampHolder {
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long value) {
        timestamp = value;
    }
}
