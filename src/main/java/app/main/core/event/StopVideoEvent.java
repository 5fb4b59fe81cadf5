package app.main.core.event;

public class StopVideoEvent {
    public boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
