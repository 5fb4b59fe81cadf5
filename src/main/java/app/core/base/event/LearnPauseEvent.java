package app.core.base.event;

public class LearnPauseEvent {
    public boolean value;

    public LearnPauseEvent(boolean value) {
        this.value = value;
    }
}
