package app.event;

public class NextItemEvent {
    public boolean value;

    public NextItemEvent() {
    }

    public NextItemEvent(boolean value) {
        this.value = value;
    }
}
