package app.event;

public class ReciteStatusEvent {
    public boolean value;

    public ReciteStatusEvent(boolean value) {
        this.value = value;
    }
}
