package app.shared.core.event;

public class RecordOverLimitEvent {
    public boolean value;

    public RecordOverLimitEvent(boolean value) {
        this.value = value;
    }
}
