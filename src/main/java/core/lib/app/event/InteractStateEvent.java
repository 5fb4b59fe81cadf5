package core.lib.app.event;

public class InteractStateEvent {
    public boolean value;

    public InteractStateEvent(boolean value) {
        this.value = value;
    }
}
