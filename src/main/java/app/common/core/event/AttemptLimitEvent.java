package app.common.core.event;

public class AttemptLimitEvent {
    public boolean value;

    public AttemptLimitEvent(boolean value) {
        this.value = value;
    }
}
