package app.student.core.event;

public class RecordButtonStateEvent {
    public boolean firstRecord;

    public boolean isFirstRecord() {
        return firstRecord;
    }
}
