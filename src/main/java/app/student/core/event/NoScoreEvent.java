package app.student.core.event;

public class NoScoreEvent {
    public boolean value;

    public NoScoreEvent(boolean value) {
        this.value = value;
    }
}
