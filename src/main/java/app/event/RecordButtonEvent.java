package app.event;

public class RecordButtonEvent {
    public boolean normal;

    public boolean isNormal() {
        return normal;
    }
}
