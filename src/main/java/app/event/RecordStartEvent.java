package app.event;

public class RecordStartEvent {
    public boolean value;

    public RecordStartEvent(boolean value) {
        this.value = value;
    }
}
