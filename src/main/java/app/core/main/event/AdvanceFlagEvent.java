package app.core.main.event;

public class AdvanceFlagEvent {
    public boolean value;

    public AdvanceFlagEvent(boolean value) {
        this.value = value;
    }
}
