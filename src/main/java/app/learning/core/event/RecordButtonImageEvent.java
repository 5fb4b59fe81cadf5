package app.learning.core.event;

public class RecordButtonImageEvent {
    public boolean firstRecord;

    public boolean isFirstRecord() {
        return firstRecord;
    }
}
