package core.lib.app.event;

public class InteractEnableEvent {
    public boolean value;

    public InteractEnableEvent(boolean value) {
        this.value = value;
    }
}
