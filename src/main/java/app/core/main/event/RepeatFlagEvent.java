package app.core.main.event;

public class RepeatFlagEvent {
    public boolean value;

    public RepeatFlagEvent(boolean value) {
        this.value = value;
    }
}
